/*
 * Runs submitted tasks on one shared ThreadPoolExecutor that is created on demand. The first call
 * to execute finds the executor or queue still null and builds them through init, and later calls
 * reuse them.
 */
package com.pelronex.subsystem.common.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class ThreadPool {
	
	private static final Logger logger = Logger.getLogger(ThreadPool.class);
	
	static ThreadPoolExecutor  executor = null;
	static BlockingQueue<Runnable> workQueue = null;
	/**
	 * 初始化线程池
	 */
	static void init(){
		logger.info("开始"+"初始化线程池......");
		try{
			Integer THREAD_QUEUE_SIZE = 5000;
			Integer CORE_POOL_SIZE = 300;
			Integer MAX_POOL_SIZE = 500;
			//线程队列
			if(workQueue == null){
				workQueue = new ArrayBlockingQueue<Runnable>(THREAD_QUEUE_SIZE);
			}
			//线程执行器
			if(executor == null){
				// With 300 core threads and a 5000-slot bounded queue, threads 301 to 500 start
				// only once the queue is full. When all 500 are busy and 5000 tasks are waiting,
				// the default abort policy makes execute throw RejectedExecutionException.
				executor = new ThreadPoolExecutor(
						CORE_POOL_SIZE,//核心线程池大小
						MAX_POOL_SIZE,//最大线程数
						20,//线程空闲超时释放时间
						TimeUnit.SECONDS,//超时时间单位
						workQueue);
				//核心线程空闲超时后也会被回收
				executor.allowCoreThreadTimeOut(true);
			}
			logger.info("初始化线程池"+"成功......");
		}catch(Exception e){
			logger.error("初始化线程池"+"时出现异常......",e);
		}
	}
	
	/**
	 * 执行线程
	 * @param runnable
	 */
	public static void execute(Runnable runnable){
		if(executor == null || workQueue == null){
			init();
		}
		executor.execute(runnable);
	}

	
}
