/*
 * Issues, refreshes and verifies one access token per seller, kept in a record that holds the
 * token string, an access counter, a creation time and the last-access time in epoch milliseconds.
 * createUserToken creates or replaces the token. synUserToken and ifActiveToken raise the counter
 * and move the last-access time forward. ifActiveToken also checks a caller's MD5 signature
 * against the stored token, so a token must be created before any request can pass. The
 * class-level annotation runs every method in a Spring transaction, so each read-modify-save
 * happens in one unit.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SellerTokenDao;
import com.pelronex.subsystem.common.model.WpSellerTokenEntity;
import com.pelronex.util.XhUtil;

import java.util.Date;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerTokenService {
	public Logger log=Logger.getLogger(SellerTokenService.class);

	@Autowired
	private SellerTokenDao sellerTokenDao;

	public WpSellerTokenEntity getSellerTokenById(String id) {
		return sellerTokenDao.getSellerTokenById(id);
	}
	public void saveSellerToken(WpSellerTokenEntity sellerToken) {
		sellerTokenDao.saveEntity(sellerToken);
	}
	/**
	 * 生成用户Token
	 * @param sellerId 商家Id
	 * @return
	 */
	public WpSellerTokenEntity createUserToken(String sellerId){
		// Looking up by seller id first keeps one record per seller: a second call overwrites the
		// token on the existing row instead of adding another.
		WpSellerTokenEntity sellerToken = sellerTokenDao.getSellerTokenBySellerId(sellerId);
		String token = XhUtil.createId("tk");
		log.info("商家ID:"+sellerId+"生成新的token");
		long time= new Date().getTime();
		if(sellerToken ==null){
			sellerToken = new WpSellerTokenEntity();
			sellerToken.setAccessTimes(1);
			sellerToken.setToken(token);
			sellerToken.setCreateTime(new Date());
			sellerToken.setSellerId(sellerId);
			sellerToken.setLastTime(time);
		}else{
			sellerToken.setToken(token);
			// On reissue the counter continues from its old value, while the creation time is
			// reset to now, as it is for a new record.
			sellerToken.setAccessTimes(sellerToken.getAccessTimes()+1);
			sellerToken.setLastTime(time);
			sellerToken.setCreateTime(new Date());
		}
		sellerTokenDao.saveEntity(sellerToken);
		return sellerToken;
	}

	/**
	 * 同步商家Token
	 * @param token 令牌标识
	 * @return
	 */
	public WpSellerTokenEntity synUserToken(String token,String sellerId,long resultTime){
		WpSellerTokenEntity sellerToken = sellerTokenDao.getSellerTokenBySellerId(sellerId);
		if(sellerToken !=null){
			sellerToken.setAccessTimes(sellerToken.getAccessTimes()+1);
			sellerToken.setLastTime(resultTime);
		}
		sellerTokenDao.saveEntity(sellerToken);
		return sellerToken;
	}

	/**
	 * Returns true only when the seller has a record, the request time is within the window after
	 * the last access, and the signature matches. Only the success path writes to the database.
	 */
	public boolean ifActiveToken(final String sellerId,long time, final String sign){
		WpSellerTokenEntity sellerToken = sellerTokenDao.getSellerTokenBySellerId(sellerId);
		if(sellerToken ==null){
			return false;
		}else{
			long lasttime=sellerToken.getLastTime();
			// 20*60*60*1000 = 72,000,000 ms, which is 20 hours. A time more than that after the
			// last recorded access is rejected before the signature is computed.
			if((time-lasttime)>(20*60*60*1000)){
				log.error("操作时间超过有效时间：sellerId="+sellerId+",sign="+sign);
				return false;
			}
			// The expected signature is the MD5 hex of seller id, current token, request time as
			// decimal digits and a fixed key, joined in that order. The caller must hash the same
			// time value it sends.
			String gen = sellerId+sellerToken.getToken()+time+ "<md5-sign-key>";
			String sg = DigestUtils.md5Hex(gen);
			if(sg.equals(sign)){
				// Storing the request time as the new last access slides the 20-hour window
				// forward with each valid call.
				sellerToken.setLastTime(time);
				sellerToken.setAccessTimes(sellerToken.getAccessTimes()+1);
				sellerTokenDao.saveEntity(sellerToken);
				return true;
			}else{
				log.error("签名出错：sellerId="+sellerId+",sign="+sign);
				return false;
			}
		}
	}


}
