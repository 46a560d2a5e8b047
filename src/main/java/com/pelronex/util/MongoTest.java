/*
 * Connects to one MongoDB server with a SCRAM-SHA-1 login, opens a Morphia datastore, and queries
 * order entities through MongoDao, printing the match count and first match as JSON.
 */
package com.pelronex.util;

import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.mongodb.dao.MongoDao;
import com.pelronex.subsystem.mongodb.model.WpSellerWaimaiOrderEntity;
import com.mongodb.MongoClient;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;

import java.util.ArrayList;
import java.util.List;

import org.mongodb.morphia.Datastore;
import org.mongodb.morphia.Morphia;
import org.mongodb.morphia.query.Query;

/**
 * Mongodb集成
 *
 */
public class MongoTest {
	public static void main(String[] args) {
		MongoClient client = null;
		ServerAddress serverAddress = new ServerAddress(XHConstants.XH_MONGODB_IP, XHConstants.XH_MONGODB_PORT);
		List<ServerAddress> seeds = new ArrayList<>();
		seeds.add(serverAddress);

		// The credential is checked against the default database from the constants, while the
		// queries below read a separate database.
		MongoCredential credentials = MongoCredential.createScramSha1Credential(XHConstants.XH_MONGODB_USER, XHConstants.XH_MONGODB_DEFAULT_DBNAME, XHConstants.XH_MONGODB_PASSWORD.toCharArray());
		List<MongoCredential> credentialsList = new ArrayList<>();
		credentialsList.add(credentials);
		client = new MongoClient(seeds, credentialsList);

		Morphia morphia = new Morphia();

		Datastore datastore = morphia.createDatastore(client, "shopdb");

		// The DAO builds typed queries on the datastore above.
		MongoDao<WpSellerWaimaiOrderEntity> WaimaiOrderDao = new MongoDao<WpSellerWaimaiOrderEntity>(WpSellerWaimaiOrderEntity.class, datastore);
		Query<WpSellerWaimaiOrderEntity> orderQuery = WaimaiOrderDao.createQuery();
		orderQuery.field("orderId").equal("49683646555");
		// count() and asList() each run the query; get(0) throws IndexOutOfBoundsException when no
		// order matches.
		System.out.println(orderQuery.count()+"===========wpSellerWaimaiOrder:"+JsonUtil.toJson(orderQuery.asList().get(0)));

		Query<WpSellerWaimaiOrderEntity> query = WaimaiOrderDao.createQuery();
		query.field("sellerId").equal("S161216114836046142908");
		// Both ctime filters combine into one inclusive range, with bounds parsed by DateUtil.
		query.filter("ctime >=",DateUtil.getDateByStr("2017-07-06 00:00:00"));
		query.filter("ctime <=",DateUtil.getDateByStr("2017-09-25 23:59:59"));

	}
}
