/*
 * Checks that deleting device rows removes their points and readers through the schema's cascades,
 * and that null or empty lists change nothing.
 */
package com.zk.api.innerinvoke;

import static com.zk.api.resource.TestDb.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.Collections;

import javax.sql.DataSource;

import org.junit.Test;

import com.zk.api.resource.AccResourceApi;
import com.zk.api.resource.EleResourceApi;

public class InnerInvokeApiTest {

	@Test
	public void delAccDeviceRemovesItsDoorsAndReaders() throws Exception {
		DataSource db = create("example.sql", "data.sql");
		AccResourceApi acc = new AccResourceApi(db, null);
		// A null list and then an empty list must delete nothing before 102 is deleted.
		new AccInnerInvokeApi(db).delAccDevice(null);
		new AccInnerInvokeApi(db).delAccDevice(Collections.<String>emptyList());
		// Only 102 goes, taking door 21 and reader r21 with it; device 101 and the elevator
		// devices stay.
		new AccInnerInvokeApi(db).delAccDevice(asList("102"));
		assertEquals("101 11,12 r11,r12", col(acc.getAllDevInfo("c"), "sn") + " " + col(acc.getAllDoorInfo("c"), "id") + " "
				+ col(acc.getAllReaderInfo("c"), "id"));
		assertEquals("201,202", col(new EleResourceApi(db, null).getAllDevInfo("c"), "sn"));
	}

	@Test
	public void delEleDeviceRemovesItsFloorsAndReaders() throws Exception {
		DataSource db = create("example.sql", "data.sql");
		EleResourceApi ele = new EleResourceApi(db, null);
		new EleInnerInvokeApi(db).delEleDevice(null);
		// Deleting 201 leaves device 202 with floor f3 and reader e3.
		new EleInnerInvokeApi(db).delEleDevice(asList("201"));
		assertEquals("202 f3 e3", col(ele.getAllDevInfo("c"), "sn") + " " + col(ele.getAllFloorInfo("c"), "id") + " "
				+ col(ele.getAllReaderInfo("c"), "id"));
	}
}
