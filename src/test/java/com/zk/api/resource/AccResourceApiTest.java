/*
 * Runs AccResourceApi against an H2 database loaded with example.sql and data.sql, with devices
 * 101 and 201 online in ControllerStub. JUnit builds a new instance for each test, so each test
 * gets its own database. Answers are read with TestDb's ret and col.
 */
package com.zk.api.resource;

import static com.zk.api.resource.IAccResourceApi.*;
import static com.zk.api.resource.TestDb.*;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;

import com.zk.base.bean.TransactionBean;
import com.zk.stubs.ControllerStub;

public class AccResourceApiTest {

	private static final String C = "client";
	private static final String FROM = "2026-01-01 00:00:00";

	private final AccResourceApi acc;

	public AccResourceApiTest() throws Exception {
		acc = new AccResourceApi(create("example.sql", "data.sql"), new ControllerStub("101", "201"));
	}

	@Test
	public void personLevels() throws Exception {
		assertEquals(OK, ret(acc.addPersonLevel("p2", "L1")));
		assertEquals(OK, ret(acc.immeDelPersonLevel("p2", "L1")));
		// The second delete finds no row, so it answers LEVELID_PIN_ISNULL.
		assertEquals(LEVELID_PIN_ISNULL, ret(acc.immeDelPersonLevel("p2", "L1")));
	}

	@Test
	public void devices() throws Exception {
		assertEquals("101", col(acc.getDevInfoByAreaId("1", C), "sn"));
		assertEquals("hall", col(acc.getDevInfoByDevSn("102", C), "dev_name"));
		assertEquals("102", col(acc.getDevInfoByDevName("hall", C), "sn"));
		assertEquals("101,102", col(acc.getAllDevInfo(C), "sn"));
		// getLevelDevInfoByDevName reads ele_device even on the access API, so lift resolves to
		// 201.
		assertEquals("201", col(acc.getLevelDevInfoByDevName("lift", C), "sn"));
	}

	@Test
	public void doors() throws Exception {
		assertEquals("[{\"id\":\"12\",\"dev_sn\":\"101\",\"door_no\":2,\"door_name\":\"gate-2\",\"area_id\":\"1\"}]",
				acc.getDoorInfoByDoorId("12", C).getString("data"));
		assertEquals("11,12,21", col(acc.getAllDoorInfo(C), "id"));
	}

	@Test
	public void readers() throws Exception {
		assertEquals("12", col(acc.getReaderInfoByReaderId("r12", C), "door_id"));
		assertEquals("r11,r12,r21", col(acc.getAllReaderInfo(C), "id"));
		assertEquals("r12", col(acc.getReaderByDevSN(asList("101"), asList(2), C), "id"));
		// Door number 1 on both devices gives one reader each.
		assertEquals("r11,r21", col(acc.getDoorReaderLevelBySnReaderId(asList("101", "102"), asList(1), null, null, C), "id"));
		// Device 101, area 1, door number 2 is door 12, whose reader is r12.
		assertEquals("r12", col(acc.getReaderId((short) 101, (short) 1, 2), "id"));
		assertEquals("r21", col(acc.getReaderId(102, (short) 1), "id"));
	}

	@Test
	public void doorControl() throws Exception {
		assertEquals(OK, ret(acc.openDoor("11", 1)));
		assertEquals(OK, ret(acc.normalOpenDoor("12")));
		assertEquals("open,open", col(acc.getDoorStateByDevSn("101", "-1", C), "state"));
		// Door 11 was opened for 1 second, so after 1.2 s it reads close, while normal-open door
		// 12 stays open.
		Thread.sleep(1200);
		assertEquals("close,open", col(acc.getDoorStateByDevSn("101", "-1", C), "state"));
		assertEquals(OK, ret(acc.disableNormalOpenDoor("12")));
		assertEquals(OK, ret(acc.openDoor("11", INTERVAL_MAX)));
		assertEquals(OK, ret(acc.closeDoor("11")));
		assertEquals("close,close", col(acc.getDoorStateByDevSn("101", "-1", C), "state"));
	}

	@Test
	public void refusedDoorControl() throws Exception {
		// Door 21's device is not online, so send refuses. Door 99 matches no row, so control
		// answers failed.
		assertEquals(OPEN_DOOR_FAILED, ret(acc.openDoor("21", 5)));
		assertEquals(DISABLE_NORMAL_OPEN_DOOR_FAILED, ret(acc.disableNormalOpenDoor("99")));
		assertEquals(INTERVAL_RANGE_ERROR, ret(acc.openDoor("11", INTERVAL_MIN - 1)));
		assertEquals(INTERVAL_RANGE_ERROR, ret(acc.openDoor("11", INTERVAL_MAX + 1)));
		// The blank door id is caught before the lambda runs, so interval 0 never reaches the
		// range check.
		assertEquals(DOORID_ISNULL, ret(acc.openDoor("", 0)));
	}

	@Test
	public void doorStates() throws Exception {
		// Door 21's device is not in ControllerStub's online list, so it reports DisConnect.
		assertEquals("close,close,DisConnect", col(acc.getAllDoorState("-1", C), "state"));
		assertEquals("21", col(acc.getAllDoorState("2", C), "id"));
		assertEquals("12", col(acc.getDoorStateByDevSn("101", "12", C), "id"));
		assertEquals("11,12,21", col(acc.getDoorStateByDoorId("-1", null, C), "id"));
	}

	@Test
	public void realTimeEventsKeepEachClientsPlace() throws Exception {
		// Client a's first read returns every event and stores 3; its second read returns none.
		assertEquals("1,2,3", col(acc.getRTTransaction("", "a"), "id"));
		assertEquals("", col(acc.getRTTransaction("", "a"), "id"));
		acc.run("INSERT INTO acc_event (id, dev_sn) VALUES (?, ?)", 4, "102");
		assertEquals("4", col(acc.getRTTransaction(null, "a"), "id"));
		// Client b has no place yet, so it gets all of device 102's events, old and new.
		assertEquals("2,4", col(acc.getRTTransaction("102", "b"), "id"));
	}

	@Test
	public void history() throws Exception {
		assertEquals("1,2,3", col(acc.getTransaction(FROM, null, asList("-1"), C), "id"));
		// Both filters apply together: event number 27 among doors 21 and 11 matches only event 2.
		assertEquals("2", col(acc.getTransaction(FROM, asList(27), asList("21", "11"), C), "id"));
		assertEquals("3", col(acc.getTransaction("2026-01-01 08:30:00", asList(0), null, 0, C), "id"));
		assertEquals(2, acc.getTransactionCount(FROM, null, asList("11", "12")).getInt("data"));
		List<TransactionBean> beans = acc.getTransactionBean(FROM, "2026-01-01 23:59:59", null, C);
		// The end time keeps two of the three events. The second bean shows the snake_case mapping
		// and a Timestamp landing in a Date field.
		assertEquals("2 c9 27 " + Timestamp.valueOf("2026-01-01 09:00:00"), beans.size() + " " + beans.get(1).getCardNo() + " "
				+ beans.get(1).getEventNo() + " " + beans.get(1).getEventTime());
	}

	@Test
	public void historyPages() throws Exception {
		// Adds PAGE_SIZE + 2 events, ids 11 to 112, all later than the three existing ones.
		acc.run("INSERT INTO acc_event (id, event_time) SELECT X + 10, ? FROM SYSTEM_RANGE(1, ?)",
				Timestamp.valueOf("2026-03-01 00:00:00"), AccResourceApi.PAGE_SIZE + 2);
		// Page 1 starts at row 101. After the 3 older events, that is the 98th new one, id 108,
		// and the page runs through id 112.
		assertEquals("108,109,110,111,112", col(acc.getTransaction(FROM, null, asList("-1"), 1, C), "id"));
	}

	@Test
	public void eventListRules() throws Exception {
		assertEquals(EVENTID_DOORID_ISNULL, ret(acc.getTransaction(FROM, null, null, "")));
		assertEquals(EVENTID_DOORID_COUNT_ISNULL, ret(acc.getTransaction(FROM, asList(0), emptyList(), 0, "")));
		// A clientId of a single space counts as blank.
		assertEquals(CLIENTID_ISNULL, ret(acc.getTransaction(FROM, null, asList("-1"), " ")));
	}

	@Test
	public void blankParametersInDeclaredOrder() throws Exception {
		assertEquals(PERSONID_ISNULL, ret(acc.addPersonLevel(" ", "")));
		// devSn is checked first, so its code wins over the blank door and client ids.
		assertEquals(DEVSN_ISNULL, ret(acc.getDoorStateByDevSn(null, "", "")));
		assertEquals(DOORID_ISNULL, ret(acc.getDoorStateByDevSn("101", "", "")));
		assertEquals(AREAID_ISNULL, ret(acc.getDoorStateByDoorId("11", "", "")));
		assertEquals(DOORID_ISNULL, ret(acc.getReaderByDevSN(asList("101"), emptyList(), "")));
		assertEquals(CLIENTID_ISNULL, ret(acc.getRTTransaction("", "")));
	}
}
