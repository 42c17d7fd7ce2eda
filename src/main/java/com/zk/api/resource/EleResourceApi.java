/*
 * Elevator counterpart of AccResourceApi. The same base-class helpers run against the ele_ tables
 * with floors as points, so floor ids, floor_no and ele_reader take the place of their door forms.
 */
package com.zk.api.resource;

import java.util.List;

import javax.sql.DataSource;

import org.codehaus.jettison.json.JSONObject;

import com.zk.api.resource.IDeviceLink.Command;

/**
 * 电梯资源API: 读写平台数据库的ele_表, 经设备连接控制楼层
 */
public class EleResourceApi extends ResourceApiBase implements IEleResourceApi {

	public EleResourceApi(DataSource dataSource, IDeviceLink deviceLink) {
		super(dataSource, deviceLink, "ele", "floor");
	}

	@Override
	public JSONObject getFloorInfoByFloorId(String floorId, String clientId) throws Exception {
		return pointInfo(floorId, clientId);
	}

	@Override
	public JSONObject getAllFloorInfo(String clientId) throws Exception {
		// -1 makes where drop the id filter, so every floor is listed.
		return pointInfo("-1", clientId);
	}

	@Override
	public JSONObject openFloor(String floorId, int interval) throws Exception {
		return control(floorId, Command.OPEN, interval, OPEN_FLOOR_FAILED);
	}

	@Override
	public JSONObject closeFloor(String floorId) throws Exception {
		return control(floorId, Command.CLOSE, 0, CLOSE_FLOOR_FAILED);
	}

	@Override
	public JSONObject normalOpenFloor(String floorId) throws Exception {
		return control(floorId, Command.NORMAL_OPEN, 0, NORMAL_OPEN_FLOOR_FAILED);
	}

	@Override
	public JSONObject disableNormalOpenFloor(String floorId) throws Exception {
		return control(floorId, Command.CANCEL_NORMAL_OPEN, 0, DISABLE_NORMAL_OPEN_FLOOR_FAILED);
	}

	/**
	 * -2为所有场区; -1(当前场区)也为所有场区, 数据中没有当前场区
	 */
	@Override
	public JSONObject getAllDevState(String areaId, String clientId) throws Exception {
		// For example, -2 and -1 both reach where as -1, which adds no area_id condition, while 2
		// lists only the floors of area 2.
		return stateByArea("-2".equals(areaId) ? "-1" : areaId, clientId);
	}

	@Override
	public JSONObject getDevStateByDevSn(String devSn, String floorId, String clientId) throws Exception {
		return stateByDevSn(devSn, floorId, clientId);
	}

	@Override
	public JSONObject getFloorReaderLevelBySnReaderId(List<String> devSn, List<Integer> floorId, String appToken,
			String interval, String clientId) throws Exception {
		// Floor numbers match d.floor_no on the joined ele_floor table; a -1 in either list drops
		// that filter.
		return readersOf(devSn, floorId, clientId);
	}
}
