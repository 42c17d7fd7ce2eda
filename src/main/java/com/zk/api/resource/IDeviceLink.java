package com.zk.api.resource;

/**
 * 控制器(设备)连接
 */
public interface IDeviceLink {

	public enum Command { OPEN, CLOSE, NORMAL_OPEN, CANCEL_NORMAL_OPEN }

	/**
	 * 向设备的门号或楼层号发送命令(interval: OPEN的秒数)
	 * @return 设备拒绝时为false
	 */
	public boolean send(String devSn, int pointNo, Command command, int interval) throws Exception;

	/**
	 * @return open, close 或 DisConnect
	 */
	public String getState(String devSn, int pointNo) throws Exception;
}
