/*
 * Deletes elevator devices by SN from ele_device through AccInnerInvokeApi.delDevices, with the
 * same null and empty-list handling.
 */
package com.zk.api.innerinvoke;

import java.util.List;

import javax.sql.DataSource;

/**
 * 删除电梯设备及其楼层和读卡器(表的ON DELETE CASCADE)
 */
public class EleInnerInvokeApi extends EleInnerInvokeApiAbstract {

	private final DataSource dataSource;

	public EleInnerInvokeApi(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public void delEleDevice(List<String> devSnList) {
		AccInnerInvokeApi.delDevices(dataSource, "ele_device", devSnList);
	}
}
