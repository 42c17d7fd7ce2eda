/*
 * Deletes devices by serial number from a device table and relies on the schema's cascades to drop
 * their dependent rows. EleInnerInvokeApi reuses delDevices with its own table name.
 */
package com.zk.api.innerinvoke;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

/**
 * 删除门禁设备及其门和读卡器(表的ON DELETE CASCADE)
 */
public class AccInnerInvokeApi extends AccInnerInvokeApiAbstract {

	private final DataSource dataSource;

	public AccInnerInvokeApi(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public void delAccDevice(List<String> devSnList) {
		delDevices(dataSource, "acc_device", devSnList);
	}

	/** 删除表中这些SN的设备; null或空列表不删除 */
	static void delDevices(DataSource dataSource, String table, List<String> devSnList) {
		if (devSnList == null) {
			return;
		}
		// One statement is prepared and then rebound for each SN. An SN with no row deletes
		// nothing and raises no error, so a repeated SN simply deletes nothing the second time.
		try (Connection c = dataSource.getConnection(); PreparedStatement ps = c.prepareStatement("DELETE FROM " + table + " WHERE sn = ?")) {
			for (String sn : devSnList) {
				ps.setString(1, sn);
				ps.executeUpdate();
			}
		} catch (SQLException e) {
			// The SQLException is wrapped in an unchecked exception, so delDevices declares no
			// checked exception.
			throw new IllegalStateException(e);
		}
	}
}
