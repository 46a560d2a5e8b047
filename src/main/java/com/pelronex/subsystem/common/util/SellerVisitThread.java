/*
 * Runnable that saves one visit record through SellerVisitService.saveSellerVisit, so the caller
 * does not wait for the save. Both the service and the entity come from the constructor.
 */
package com.pelronex.subsystem.common.util;

import com.pelronex.subsystem.common.service.SellerVisitService;
import com.pelronex.subsystem.points.model.WpSellerVisitEntity;

import org.apache.log4j.Logger;

public class SellerVisitThread implements Runnable {
	
	private static final Logger logger=Logger.getLogger(SellerVisitThread.class);
	private SellerVisitService sellerVisitService;
	WpSellerVisitEntity sellerVisit;
	public SellerVisitThread(SellerVisitService sellerVisitService,WpSellerVisitEntity sellerVisit) {
		this.sellerVisitService=sellerVisitService;
		this.sellerVisit=sellerVisit;
	}
	
	public void run() {
		try {
			sellerVisitService.saveSellerVisit(sellerVisit);
		} catch (Exception e) {
			// The error goes only to the stack trace, not to the class logger, and is then
			// dropped.
			e.printStackTrace();
		}
	}
}
