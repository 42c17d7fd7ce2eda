/*
 * Runs EleResourceApi on the same scripts and online devices, checking floors, readers, floor
 * commands with -1 for every floor, and the -2 area alias.
 */
package com.zk.api.resource;

import static com.zk.api.resource.IEleResourceApi.*;
import static com.zk.api.resource.TestDb.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.zk.stubs.ControllerStub;

public class EleResourceApiTest {

	private static final String C = "client";

	private final EleResourceApi ele;

	public EleResourceApiTest() throws Exception {
		ele = new EleResourceApi(create("example.sql", "data.sql"), new ControllerStub("101", "201"));
	}

	@Test
	public void personLevels() throws Exception {
		// The delete comes first and finds no row, so it answers LEVELID_PIN_ISNULL.
		assertEquals(LEVELID_PIN_ISNULL, ret(ele.immeDelPersonLevel("p1", "L1")));
		assertEquals(OK, ret(ele.addPersonLevel("p1", "L1")));
	}

	@Test
	public void devices() throws Exception {
		assertEquals("201,202", col(ele.getAllDevInfo(C), "sn"));
		assertEquals("202", col(ele.getLevelDevInfoByDevName("lift-b", C), "sn"));
	}

	@Test
	public void floors() throws Exception {
		assertEquals("2", col(ele.getFloorInfoByFloorId("f2", C), "floor_no"));
		assertEquals("f1,f2,f3", col(ele.getAllFloorInfo(C), "id"));
	}

	@Test
	public void readers() throws Exception {
		assertEquals("e1,e3", col(ele.getAllReaderInfo(C), "id"));
		// Floor numbers 1 and 2 on device 201 match only e1.
		assertEquals("e1", col(ele.getFloorReaderLevelBySnReaderId(asList("201"), asList(1, 2), null, null, C), "id"));
	}

	@Test
	public void floorControlWithMinusOneForEveryFloor() throws Exception {
		// Device 202 is not online, so the command fails, yet control still sends it to 201's
		// floors.
		assertEquals(NORMAL_OPEN_FLOOR_FAILED, ret(ele.normalOpenFloor("-1")));
		// -2 maps to every area; f1 and f2 are open from the previous command.
		assertEquals("open,open,DisConnect", col(ele.getAllDevState("-2", C), "state"));
		assertEquals(DISABLE_NORMAL_OPEN_FLOOR_FAILED, ret(ele.disableNormalOpenFloor("-1")));
		assertEquals(OK, ret(ele.openFloor("f2", 5)));
		// Cancelling normal-open closed f1, and f2 is now open for 5 seconds.
		assertEquals("close,open", col(ele.getDevStateByDevSn("201", "-1", C), "state"));
		assertEquals(OK, ret(ele.closeFloor("f2")));
		assertEquals("close", col(ele.getDevStateByDevSn("201", "f2", C), "state"));
	}

	@Test
	public void devStatesByArea() throws Exception {
		assertEquals("f1,f2,f3", col(ele.getAllDevState("-1", C), "id"));
		// Area 2 holds only f3.
		assertEquals("f3", col(ele.getAllDevState("2", C), "id"));
	}

	@Test
	public void realTimeEvents() throws Exception {
		assertEquals("1,2", col(ele.getRTTransaction("", "a"), "id"));
	}
}
