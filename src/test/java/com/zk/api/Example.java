/*
 * Runs a few calls of each API against an H2 database loaded from example.sql, with a
 * ControllerStub that has devices 101 and 201 online. Both APIs share that database and link, and
 * each answer is printed as its {ret, data} JSON.
 */
package com.zk.api;

import javax.sql.DataSource;

import com.zk.api.resource.AccResourceApi;
import com.zk.api.resource.EleResourceApi;
import com.zk.api.resource.TestDb;
import com.zk.stubs.ControllerStub;

/**
 * The README example: the caller creates the APIs with its database and the device link, then calls them.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		DataSource db = TestDb.create("example.sql");
		ControllerStub controllers = new ControllerStub("101", "201");
		AccResourceApi acc = new AccResourceApi(db, controllers);
		EleResourceApi ele = new EleResourceApi(db, controllers);
		System.out.println("getDevInfoByDevSn: " + acc.getDevInfoByDevSn("101", "example"));
		System.out.println("openDoor: " + acc.openDoor("11", 5));
		System.out.println("getDoorStateByDoorId: " + acc.getDoorStateByDoorId("11", "1", "example"));
		// -1 sends normal-open to every floor.
		System.out.println("normalOpenFloor(-1): " + ele.normalOpenFloor("-1"));
		System.out.println("getDevStateByDevSn: " + ele.getDevStateByDevSn("201", "-1", "example"));
	}
}
