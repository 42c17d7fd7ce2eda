package com.zk.stubs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zk.api.resource.IDeviceLink;

/**
 * Stand-in for the controllers (devices): only the SNs it is told are online take commands; the
 * others are DisConnect. Keeps each door's or floor's state.
 */
public class ControllerStub implements IDeviceLink {

	private final List<String> online;
	/** "sn/no" -> open until then; normal-open: for ever */
	private final Map<String, Long> openUntil = new HashMap<String, Long>();

	public ControllerStub(String... onlineSns) {
		online = Arrays.asList(onlineSns);
	}

	@Override
	public synchronized boolean send(String devSn, int pointNo, Command command, int interval) {
		String key = devSn + "/" + pointNo;
		if (!online.contains(devSn)) {
			return false;
		} else if (command == Command.OPEN) {
			openUntil.merge(key, System.currentTimeMillis() + interval * 1000L, Math::max);
		} else if (command == Command.NORMAL_OPEN) {
			openUntil.put(key, Long.MAX_VALUE);
		} else {
			openUntil.remove(key);
		}
		return true;
	}

	@Override
	public synchronized String getState(String devSn, int pointNo) {
		if (!online.contains(devSn)) {
			return "DisConnect";
		}
		return openUntil.getOrDefault(devSn + "/" + pointNo, 0L) > System.currentTimeMillis() ? "open" : "close";
	}
}
