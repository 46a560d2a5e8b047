/*
 * Keeps one shared MongoDB client and one Morphia datastore in static fields, each created on
 * first request and reused after. getDatastore calls getMongo, so asking for the datastore first
 * also opens the client, which connects to one server from XHConstants with SCRAM-SHA-1
 * credentials.
 */
package com.pelronex.util;

import com.mongodb.DB;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientOptions;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;

import java.util.ArrayList;
import java.util.List;

import org.mongodb.morphia.Datastore;
import org.mongodb.morphia.Morphia;

/**
 * Mongodb集成
 *
 */
public class MongodbFlyAccess {
	/**
	 * Private, so the class is used only through its static members.
	 */
	private MongodbFlyAccess() {
	}
	public static MongoClient mongo = null;
	public static DB db = null;
	public static Datastore  datastore = null;
	/**
	 * 获取单例mongo
	 * @return
	 */
	public static MongoClient getMongo(){
		if(mongo == null){
			ServerAddress serverAddress = new ServerAddress(XHConstants.XH_MONGODB_IP, XHConstants.XH_MONGODB_PORT);
			List<ServerAddress> seeds = new ArrayList<>();
			seeds.add(serverAddress);

			// The default database name doubles as the authentication source, so the user must be
			// defined in that database.
			MongoCredential credentials = MongoCredential.createScramSha1Credential(XHConstants.XH_MONGODB_USER, XHConstants.XH_MONGODB_DEFAULT_DBNAME, XHConstants.XH_MONGODB_PASSWORD.toCharArray());
			List<MongoCredential> credentialsList = new ArrayList<>();
			credentialsList.add(credentials);
			MongoClientOptions.Builder build = new MongoClientOptions.Builder();
			build.connectionsPerHost(50);   // 与目标数据库能够建立的最大connection数量为50
			// Together with connectionsPerHost(50), this lets up to 50 × 50 = 2500 threads wait
			// for a connection at once.
			build.threadsAllowedToBlockForConnectionMultiplier(50); //如果当前所有的connection都在使用中，则每个connection上可以有50个线程排队等待
			/*
			 * 一个线程访问数据库的时候，在成功获取到一个可用数据库连接之前的最长等待时间为2分钟
			 * 这里比较危险，如果超过maxWaitTime都没有获取到这个连接的话，该线程就会抛出Exception
			 * 故这里设置的maxWaitTime应该足够大，以免由于排队线程过多造成的数据库访问失败
			 */
			build.maxWaitTime(1000 * 60 * 2);
			build.connectTimeout(0); //与数据库建立连接的timeout设置为0秒，0代表永不超时
			//socket读写永不超时
			build.socketTimeout(0);
			build.socketKeepAlive(true);
			MongoClientOptions myOptions = build.build();

			mongo = new MongoClient(seeds, credentialsList,myOptions);
		}
		return mongo;
	}

	public static Datastore getDatastore(){
		if(datastore == null){
			Morphia morphia = new Morphia();

			datastore = morphia.createDatastore(getMongo(), XHConstants.XH_MONGODB_DEFAULT_DBNAME);
		}
		return datastore;
	}
}
