/*
 * Shared engine for both resource APIs. sys picks the table prefix and point picks door or floor,
 * and names such as acc_door, ele_floor and door_no are built from them. Public methods pass a
 * lambda and (value, error code) pairs to answer. The lambda filters with where, queries through
 * run, and returns a JSONArray of rows, an error answer, or null. Commands and states go to the
 * IDeviceLink once per point row, and rtPlaces keeps each client's place in the event table
 * between calls.
 */
package com.zk.api.resource;

import static com.zk.api.resource.IAccResourceApi.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

import com.zk.api.resource.IDeviceLink.Command;

/**
 * 门禁(acc, door)与电梯(ele, floor)资源API共有的部分; 错误码同IAccResourceApi
 */
public abstract class ResourceApiBase {

	private final DataSource dataSource;
	private final IDeviceLink deviceLink;
	private final String sys;
	private final String point;
	/** 客户端 -> 已取到的最后实时事件编号 */
	private final Map<String, Long> rtPlaces = new ConcurrentHashMap<String, Long>();

	protected ResourceApiBase(DataSource dataSource, IDeviceLink deviceLink, String sys, String point) {
		this.dataSource = dataSource;
		this.deviceLink = deviceLink;
		this.sys = sys;
		this.point = point;
	}

	public JSONObject addPersonLevel(String personId, String levelId) throws Exception {
		return answer(() -> {
			run("INSERT INTO " + sys + "_person_level (person_id, level_id) VALUES (?, ?)", personId, levelId);
			return null;
		}, personId, PERSONID_ISNULL, levelId, LEVELID_PIN_ISNULL);
	}

	public JSONObject immeDelPersonLevel(String personId, String levelId) throws Exception {
		// run returns the update count for a DELETE. Zero rows, such as when the same pair is
		// deleted twice, answers LEVELID_PIN_ISNULL instead of OK.
		return answer(() -> (Integer) run("DELETE FROM " + sys + "_person_level WHERE person_id = ? AND level_id = ?",
				personId, levelId) > 0 ? null : code(LEVELID_PIN_ISNULL), personId, PERSONID_ISNULL, levelId, LEVELID_PIN_ISNULL);
	}

	public JSONObject getDevInfoByAreaId(String areaId, String clientId) throws Exception {
		return answer(() -> select("* FROM " + sys + "_device", "area_id", areaId), areaId, AREAID_ISNULL, clientId, CLIENTID_ISNULL);
	}

	public JSONObject getDevInfoByDevSn(String devSn, String clientId) throws Exception {
		return answer(() -> select("* FROM " + sys + "_device", "sn", devSn), devSn, DEVSN_ISNULL, clientId, CLIENTID_ISNULL);
	}

	public JSONObject getAllDevInfo(String clientId) throws Exception {
		return answer(() -> select("* FROM " + sys + "_device"), clientId, CLIENTID_ISNULL);
	}

	/** 两个接口的Javadoc都说是电梯设备 */
	public JSONObject getLevelDevInfoByDevName(String devName, String clientId) throws Exception {
		return answer(() -> select("* FROM ele_device", "dev_name", devName), clientId, CLIENTID_ISNULL);
	}

	public JSONObject getReaderInfoByReaderId(String readerId, String clientId) throws Exception {
		return answer(() -> readers("r.id", readerId), readerId, READERID_ISNULL, clientId, CLIENTID_ISNULL);
	}

	public JSONObject getAllReaderInfo(String clientId) throws Exception {
		return answer(() -> readers(), clientId, CLIENTID_ISNULL);
	}

	public JSONObject getRTTransaction(String devSn, String clientId) throws Exception {
		return answer(() -> {
			// A client with no stored place passes null, which drops the id filter, so its first
			// call gets every event. A blank devSn means every device.
			JSONArray rows = select("* FROM " + sys + "_event", "id > ?", rtPlaces.get(clientId), "dev_sn", blank(devSn) ? null : devSn);
			if (rows.length() > 0) {
				// Stores the id of the last row returned; an empty read leaves the place as it
				// was. The place also moves past rows hidden by the devSn filter: a client reading
				// only device 102 who gets 2,4 stores 4.
				rtPlaces.put(clientId, rows.getJSONObject(rows.length() - 1).getLong("id"));
			}
			return rows;
		}, clientId, CLIENTID_ISNULL);
	}

	protected JSONObject pointInfo(String pointId, String clientId) throws Exception {
		// DOORID_ISNULL is the blank-id code for floors as well.
		return answer(() -> points(null, pointId, null), pointId, DOORID_ISNULL, clientId, CLIENTID_ISNULL);
	}

	protected JSONObject readersOf(List<String> devSn, List<Integer> pointNo, String clientId) throws Exception {
		return answer(() -> readers("d.dev_sn", devSn, "d." + point + "_no", pointNo), devSn, DEVSN_ISNULL, pointNo, DOORID_ISNULL,
				clientId, CLIENTID_ISNULL);
	}

	/** 向门或楼层(-1为全部)发送命令; 不存在或设备拒绝时为failed */
	protected JSONObject control(String pointId, Command command, int interval, Short failed) throws Exception {
		return answer(() -> {
			// The interval range applies only to OPEN; the other commands pass 0.
			if (command == Command.OPEN && (interval < INTERVAL_MIN || interval > INTERVAL_MAX)) {
				return code(INTERVAL_RANGE_ERROR);
			}
			JSONArray points = points(null, pointId, null);
			// Starting from false when no point matched makes an unknown id, such as 99, answer
			// with failed.
			boolean done = points.length() > 0;
			for (int i = 0; i < points.length(); i++) {
				JSONObject p = points.getJSONObject(i);
				// &= still calls send for every point after a refusal. So with -1, the points of
				// online devices change even when the answer is failed.
				done &= deviceLink.send(p.getString("dev_sn"), p.getInt(point + "_no"), command, interval);
			}
			return done ? null : code(failed);
		}, pointId, DOORID_ISNULL);
	}

	protected JSONObject stateByArea(String areaId, String clientId) throws Exception {
		return answer(() -> states(null, null, areaId), areaId, AREAID_ISNULL, clientId, CLIENTID_ISNULL);
	}

	protected JSONObject stateByDevSn(String devSn, String pointId, String clientId) throws Exception {
		return answer(() -> states(devSn, pointId, null), devSn, DEVSN_ISNULL, pointId, DOORID_ISNULL, clientId, CLIENTID_ISNULL);
	}

	protected JSONArray states(String devSn, String pointId, String areaId) throws Exception {
		JSONArray points = points(devSn, pointId, areaId);
		for (int i = 0; i < points.length(); i++) {
			JSONObject p = points.getJSONObject(i);
			p.put("state", deviceLink.getState(p.getString("dev_sn"), p.getInt(point + "_no")));
		}
		return points;
	}

	private JSONArray points(String devSn, String pointId, String areaId) throws Exception {
		return select("* FROM " + sys + "_" + point, "dev_sn", devSn, "id", pointId, "area_id", areaId);
	}

	protected JSONArray readers(Object... colValues) throws Exception {
		// Only reader columns are returned. Callers filter on the joined point's columns with the
		// d. prefix, and on r.id for the reader itself.
		return select("r.* FROM " + sys + "_reader r JOIN " + sys + "_" + point + " d ON r." + point + "_id = d.id", colValues);
	}

	protected JSONArray select(String selectFrom, Object... colValues) throws Exception {
		List<Object> args = new ArrayList<Object>();
		// ORDER BY 1 sorts the rows by the first selected column.
		return (JSONArray) run("SELECT " + selectFrom + where(args, colValues) + " ORDER BY 1", args.toArray());
	}

	/** 每对(列, 值或列表)一个条件, 值为null或含-1时不加; 列中有?时原样加入, 否则为IN */
	protected static String where(List<Object> args, Object... colValues) {
		// 1 = 1 lets every condition start with AND, whether or not an earlier one was added.
		String sql = " WHERE 1 = 1";
		for (int i = 0; i < colValues.length; i += 2) {
			String col = (String) colValues[i];
			Object v = colValues[i + 1];
			List<?> values = v instanceof List ? (List<?>) v : Collections.singletonList(v);
			// For example, (door_id, [21, 11]) adds AND door_id IN (?, ?) with args 21 and 11.
			// (door_id, [-1]) or a null value adds nothing. (event_time >= ?, ts) adds the column
			// text as it is, with arg ts.
			if (v != null && !values.contains(-1) && !values.contains("-1")) {
				sql += " AND " + (col.contains("?") ? col : col + " IN (" + String.join(", ", Collections.nCopies(values.size(), "?")) + ")");
				args.addAll(values);
			}
		}
		return sql;
	}

	/** 查询: 行(小写列名到值)的列表; 更新: 行数 */
	protected Object run(String sql, Object... args) throws Exception {
		try (Connection c = dataSource.getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			// execute returns true when a result set came back; otherwise the update count, an
			// Integer, is returned.
			if (!ps.execute()) {
				return ps.getUpdateCount();
			}
			ResultSet rs = ps.getResultSet();
			ResultSetMetaData md = rs.getMetaData();
			JSONArray rows = new JSONArray();
			while (rs.next()) {
				JSONObject row = new JSONObject();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					// Labels are lowercased so callers can read dev_sn, or an alias like n,
					// whatever case the database reports.
					row.put(md.getColumnLabel(i).toLowerCase(), rs.getObject(i));
				}
				rows.put(row);
			}
			return rows;
		}
	}

	/** 按顺序检查参数(值, 为空时的错误码), 然后返回data的结果: JSONObject原样, 其他作为data */
	protected static JSONObject answer(Callable<?> data, Object... valueCodes) throws Exception {
		for (int i = 0; i < valueCodes.length; i += 2) {
			// Checks stop at the first blank value, so the code returned follows argument order;
			// for example, a null devSn wins over a blank doorId.
			if (blank(valueCodes[i])) {
				return code((Short) valueCodes[i + 1]);
			}
		}
		Object result = data.call();
		// putOpt leaves data out when the result is null, giving just {ret: 0}. A JSONObject
		// result passes through unchanged, so lambdas can return an error code.
		return result instanceof JSONObject ? (JSONObject) result : new JSONObject().put("ret", 0).putOpt("data", result);
	}

	protected static JSONObject code(Short code) throws Exception {
		return new JSONObject().put("ret", code);
	}

	protected static boolean blank(Object v) {
		// An empty list prints as [], not as blank text, so it needs its own check. A string of
		// spaces counts as blank.
		return v == null || v.toString().trim().isEmpty() || v instanceof List && ((List<?>) v).isEmpty();
	}
}
