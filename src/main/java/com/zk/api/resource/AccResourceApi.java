/*
 * Access-control API over the acc_ tables, with doors as points. Most methods pass a query lambda
 * and (value, error code) pairs to the inherited answer, which checks the values in order and
 * wraps the lambda's result as {ret, data}. Door commands and states go through the base class's
 * control and state helpers to the IDeviceLink. Event history adds its own list rules in history
 * and builds its SQL in events, reusing the base class's where filter, in which -1 means all.
 */
package com.zk.api.resource;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.sql.DataSource;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

import com.zk.api.resource.IDeviceLink.Command;
import com.zk.base.bean.TransactionBean;

/**
 * 门禁资源API: 读写平台数据库的acc_表, 经设备连接控制门
 */
public class AccResourceApi extends ResourceApiBase implements IAccResourceApi {

	/** 历史事件每页条数 */
	public static final int PAGE_SIZE = 100;

	/**
	 * id breaks ties between events with the same time, so the order, and with it each
	 * LIMIT/OFFSET page, comes out the same on every call.
	 */
	private static final String OLDEST_FIRST = " ORDER BY event_time, id";

	public AccResourceApi(DataSource dataSource, IDeviceLink deviceLink) {
		super(dataSource, deviceLink, "acc", "door");
	}

	@Override
	public JSONObject getDevInfoByDevName(String devName, String clientId) throws Exception {
		return answer(() -> select("* FROM acc_device", "dev_name", devName), clientId, CLIENTID_ISNULL);
	}

	@Override
	public JSONObject getDoorInfoByDoorId(String doorId, String clientId) throws Exception {
		return pointInfo(doorId, clientId);
	}

	@Override
	public JSONObject getAllDoorInfo(String clientId) throws Exception {
		return pointInfo("-1", clientId);
	}

	@Override
	public JSONObject openDoor(String doorId, int interval) throws Exception {
		return control(doorId, Command.OPEN, interval, OPEN_DOOR_FAILED);
	}

	@Override
	public JSONObject closeDoor(String doorId) throws Exception {
		return control(doorId, Command.CLOSE, 0, CLOSE_DOOR_FAILED);
	}

	@Override
	public JSONObject normalOpenDoor(String doorId) throws Exception {
		return control(doorId, Command.NORMAL_OPEN, 0, NORMAL_OPEN_DOOR_FAILED);
	}

	@Override
	public JSONObject disableNormalOpenDoor(String doorId) throws Exception {
		return control(doorId, Command.CANCEL_NORMAL_OPEN, 0, DISABLE_NORMAL_OPEN_DOOR_FAILED);
	}

	@Override
	public JSONObject getAllDoorState(String areaId, String clientId) throws Exception {
		return stateByArea(areaId, clientId);
	}

	@Override
	public JSONObject getDoorStateByDevSn(String devSn, String doorId, String clientId) throws Exception {
		return stateByDevSn(devSn, doorId, clientId);
	}

	@Override
	public JSONObject getDoorStateByDoorId(String doorId, String areaId, String clientId) throws Exception {
		// A doorId of -1 forces the area to -1 as well, so the area check passes and every door is
		// listed. For any other door, areaId must be non-blank.
		String area = "-1".equals(doorId) ? "-1" : areaId;
		return answer(() -> states(null, doorId, area), doorId, DOORID_ISNULL, area, AREAID_ISNULL, clientId, CLIENTID_ISNULL);
	}

	@Override
	public JSONObject getTransaction(String startTime, List<Integer> eventIds, List<String> doorIds,
			String clientId) throws Exception {
		return history(() -> events("*", startTime, null, eventIds, doorIds, OLDEST_FIRST), eventIds, doorIds, clientId, CLIENTID_ISNULL);
	}

	@Override
	public JSONObject getTransaction(String startTime, List<Integer> eventIds,
			List<String> doorIds, Integer pageIndex, String clientId) throws Exception {
		// Page n skips n*PAGE_SIZE rows: page 1 gives rows 101 to 200 of the oldest-first order.
		return history(() -> events("*", startTime, null, eventIds, doorIds, OLDEST_FIRST + " LIMIT ? OFFSET ?", PAGE_SIZE,
				pageIndex * PAGE_SIZE), eventIds, doorIds, clientId, CLIENTID_ISNULL);
	}

	@Override
	public JSONObject getTransactionCount(String startTime, List<Integer> eventIds,
			List<String> doorIds) throws Exception {
		// run lowercases column labels, so the alias is found as n in whatever case the database
		// reports it. data is the bare count.
		return history(() -> events("COUNT(*) AS n", startTime, null, eventIds, doorIds, "").getJSONObject(0).get("n"), eventIds, doorIds);
	}

	@Override
	public JSONObject getReaderByDevSN(List<String> devSn, List<Integer> doorId, String clientId) throws Exception {
		return readersOf(devSn, doorId, clientId);
	}

	@Override
	public JSONObject getReaderId(Short devSn, Short areaId, int doorId) throws Exception {
		// The lambda runs only after answer's checks, so String.valueOf never turns a null devSn
		// into text. Both numbers become strings, which lets a -1 match where's contains("-1") and
		// drop that filter.
		return answer(() -> readers("d.dev_sn", String.valueOf(devSn), "d.area_id", String.valueOf(areaId), "d.door_no", doorId),
				devSn, DEVSN_ISNULL, areaId, AREAID_ISNULL);
	}

	@Override
	public JSONObject getReaderId(Integer sn, Short doorId) throws Exception {
		// The cast boxes doorId as an Integer, so a doorId of -1 equals the -1 that where looks
		// for and drops the door filter; a boxed Short would not be equal to it.
		return answer(() -> readers("d.dev_sn", String.valueOf(sn), "d.door_no", (int) doorId), sn, DEVSN_ISNULL, doorId, DOORID_ISNULL);
	}

	@Override
	public List<TransactionBean> getTransactionBean(String startTime, String endTime, List<String> doorIds,
			String clientId) throws Exception {
		List<TransactionBean> beans = new ArrayList<TransactionBean>();
		// No history rules apply here: the null eventIds and a null doorIds add no filter, and
		// endTime bounds the range.
		JSONArray rows = events("*", startTime, endTime, null, doorIds, OLDEST_FIRST);
		for (int i = 0; i < rows.length(); i++) {
			TransactionBean bean = new TransactionBean();
			for (Field field : TransactionBean.class.getDeclaredFields()) {
				field.setAccessible(true);
				// Each field reads the column named by its snake_case form; for example, eventTime
				// becomes event_time and devSn becomes dev_sn. A missing column gives null, and
				// the column's JDBC value must be assignable to the field's type.
				field.set(bean, rows.getJSONObject(i).opt(field.getName().replaceAll("([A-Z])", "_$1").toLowerCase()));
			}
			beans.add(bean);
		}
		return beans;
	}

	@Override
	public JSONObject getDoorReaderLevelBySnReaderId(List<String> devSn, List<Integer> doorId, String appToken,
			String interval, String clientId) throws Exception {
		return readersOf(devSn, doorId, clientId);
	}

	/** eventIds与doorIds都为null, 或给出的列表为空时拒绝, 否则同answer */
	private static JSONObject history(Callable<?> data, List<Integer> eventIds, List<String> doorIds, Object... valueCodes)
			throws Exception {
		// Both lists being null is one error. A list that is given but empty is another: eventIds
		// [0] with doorIds [] returns EVENTID_DOORID_COUNT_ISNULL.
		if (eventIds == null && doorIds == null) {
			return code(EVENTID_DOORID_ISNULL);
		}
		boolean empty = eventIds != null && eventIds.isEmpty() || doorIds != null && doorIds.isEmpty();
		return empty ? code(EVENTID_DOORID_COUNT_ISNULL) : answer(data, valueCodes);
	}

	/** startTime(到endTime, 为null时不限)起的事件 */
	private JSONArray events(String what, String startTime, String endTime, List<Integer> eventIds, List<String> doorIds,
			String tail, Object... tailArgs) throws Exception {
		List<Object> args = new ArrayList<Object>();
		// Timestamp.valueOf needs startTime, and endTime when given, in yyyy-[m]m-[d]d hh:mm:ss
		// form. A null endTime becomes a null value, which where skips.
		String sql = "SELECT " + what + " FROM acc_event" + where(args, "event_time >= ?", Timestamp.valueOf(startTime),
				"event_time <= ?", endTime == null ? null : Timestamp.valueOf(endTime), "event_no", eventIds, "door_id", doorIds) + tail;
		// Tail arguments go after the where arguments because the tail's placeholders, such as
		// LIMIT ? OFFSET ?, follow the WHERE clause.
		args.addAll(Arrays.asList(tailArgs));
		return (JSONArray) run(sql, args.toArray());
	}
}
