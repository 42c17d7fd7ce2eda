package com.zk.api.resource;

import com.zk.base.bean.TransactionBean;

import java.util.List;

import org.codehaus.jettison.json.JSONObject;

/**
 * Error codes here are negative Shorts from -2 to -15. -1 is never a code: several parameters use
 * it to mean "all", such as areaId, doorId, eventIds and doorIds.
 */
public interface IAccResourceApi {	
	
	/*=============================参数常量=====================================*/	
	/**
	 * 人员不在级别中 
	 */
	public static final Short LEVELID_PIN_ISNULL=-2;
	/**
	 * 开门失败 
	 */
	public static final Short OPEN_DOOR_FAILED=-3;
	/**
	 * 关门失败 
	 */
	public static final Short CLOSE_DOOR_FAILED=-4;
	/**
	 * 门常开失败 
	 */
	public static final Short NORMAL_OPEN_DOOR_FAILED=-5;
	/**
	 * 取消门常开失败 
	 */
	public static final Short DISABLE_NORMAL_OPEN_DOOR_FAILED=-6;	
	/**
	 * 设备编码为空 
	 */
	public static final Short DEVSN_ISNULL=-7;
	/**
	 * 场区编号为空 
	 */
	public static final Short AREAID_ISNULL=-8;
	/**
	 * 门编码为空
	 */
	public static final Short DOORID_ISNULL=-9;
	/**
	 * 读卡器编码为空
	 */
	public static final Short READERID_ISNULL=-10;
	/**
	 * 开门时间最小值
	 */
	public static final Short INTERVAL_MIN=1;
	/**
	 * 开门时间最大值
	 */
	public static final Short INTERVAL_MAX=254;
	/**
	 * 开门时间错误
	 */
	public static final Short INTERVAL_RANGE_ERROR=-11;
	/**
	 * 客户端编号为空 
	 */
	public static final Short CLIENTID_ISNULL=-12;
	
	/**
	 * 事件编号、门编号同时为空
	 */
	public static final Short EVENTID_DOORID_ISNULL=-13;
	
	/**
	 * 事件编号、门编号长度异常
	 */
	public static final Short EVENTID_DOORID_COUNT_ISNULL=-14;
	
	/**
	 * 门禁人员编号为空
	 */
	public static final Short PERSONID_ISNULL=-15;
	
	/*=============================API=====================================*/	
	
	/**
	 * 添加人员级别
	 * @param personId
	 * 			门禁人员编号
	 * @param levelId
	 * 			门禁级别编号
	 * @return
	 * @throws Exception
	 */
	public JSONObject addPersonLevel(String personId,
	   		String levelId) throws Exception;
	
	/**
	 * 删除人员级别
	 * @param personId
	 * 			门禁人员编号
	 * @param levelId
	 * 			门禁级别编号
	 * @return
	 * @throws Exception
	 */
	public JSONObject immeDelPersonLevel(String personId,
	   		String levelId) throws Exception;
		
	/**
	 * 根据场区编号获取场区内门禁设备信息
	 * @param areaId
	 * 		    场区编号
	 * @param clientId
	 * 		    客户端编号
	 * @return
	 * @throws Exception
	 */
	public JSONObject getDevInfoByAreaId(String areaId,
			String clientId) throws Exception;	
	
	    /**
		 * 根据设备编号获取门信息
		 * @param devSn
		 * 		    设备编码
		 * @param clientId
		 * 			客户端编号	
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getDevInfoByDevSn(String devSn,
	    		String clientId) throws Exception;	
	    
		/**
		 * 根据设备名称获取门信息
		 * @param devName
		 * 		    设备名称
		 * @param clientId
		 * 			客户端编号	
		 * @return
		 * @throws Exception
		 */
	   public JSONObject getDevInfoByDevName(String devName,
			   String clientId) throws Exception;	
	    
	    /**
		 * 获取门禁设备列表
		 * @param clientId
		 * 		  客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getAllDevInfo(String clientId) throws Exception;	
	    
	    /**
		 * 根据门编号获取门信息(包括字段：数据编号、所属设备的编码、门编号、门名称、门所属场区编号)
		 * @param doorId
		 * 		    门编号
		 * @param clientId
		 * 			客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getDoorInfoByDoorId(String doorId,
	    		String clientId) throws Exception;	
	    
	    /**
		 * 获取所有门信息(包括字段：数据编号、所属设备的编码、门编号、门名称、门所属场区编号)
		 * @param clientId
		 * 		  客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getAllDoorInfo(String clientId) throws Exception;	
	    
		/**
		 * 根据读卡器编号获取读卡器信息
		 * @param readerId
		 * 		    读卡器编号
		 * @param clientId
		 * 			客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getReaderInfoByReaderId(String readerId,
	    		String clientId) throws Exception;	
	    
	    /**
		 * 获取所有读卡器信息
		 * @param clientId
		 * 		  客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getAllReaderInfo(String clientId) throws Exception;	    
	    
	    /**
	     * 开门
	     * @param doorId
	     * 			门编号
	     * @param interval
	     * 			开门间隔时间(单位秒)
	     * @return
	     * @throws Exception
	     */
	    public JSONObject openDoor(String doorId,
	    		int interval) throws Exception;
		
	    /**
	     * 关门
	     * @param doorId
	     * 			门编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject closeDoor(String doorId) throws Exception;
		
	    /**
	     * 门常开
	     * @param doorId
	     * 			门编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject normalOpenDoor(String doorId) throws Exception;
		
	    /**
	     *  取消门常开、关闭门
	     * @param doorId
	     * 			门编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject disableNormalOpenDoor(String doorId) throws Exception;
	    
	    /**
	     * 获取场区门禁设备状态信息(设备断开连接DisConnect,门状态close open not connect network network close 无线网络外设状态)
	     * @param areaId
	     * 		    场区编号(全部为-1,仅显示第一个场区请填 场区编号)
	     * @param clientId
	     * 			客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getAllDoorState(String areaId,
	    		String clientId) throws Exception;
		
	    /**
	     * 根据设备序列号获取门状态(开关状态close open and无线网络状态 not connect network network)
	     * @param devSn
	     * 		    设备编码
		 * @param doorId
		 * 		    门编号(全部为-1,仅显示第一个场区请填 门编号)
	     * @param clientId
	     * 			客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getDoorStateByDevSn(String devSn,
	    		String doorId,
	    		String clientId) throws Exception;
		
	    /**
	     * 根据场区序列号获取门状态(开关状态close open and无线网络状态 not connect network network)
	     * @param doorId
	     * 		    门编号（若doorId为  -1, 则说明现在是要获取当前<场区>的所有门下属的所有读卡器的实时状态_全部）
		 * @param areaId
		 * 		    场区ID（若doorId为 -1, 则不用管areaId，此时是要知道当前<场区>的所有门下属的所有读卡器的实时状态_全部）
	     * @param clientId
	     * 			客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getDoorStateByDoorId(String doorId,
	    		String areaId,
	    		String clientId) throws Exception;	    
	    
	    /**
	     * 获取实时事件
	     * @param devSn
	     * 			设备编码（若为 空 或 "" ，说明要获取所有设备的实时事件，若不为空则要获取该设备的实时事件）
	     * @param clientId
	     * 			客户端编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject getRTTransaction(String devSn,
	    		String clientId) throws Exception;

	    /**
	     * 获取历史事件（全部事件）
	     * @param startTime
	     * 			开始时间格式yyyy-MM-dd HH:mm:ss
	     * @param eventIds
	     * 			事件编号 -1为所有事件编号
	     * @param doorIds
	     * 			门编号 -1为所有门编号
	     * @param clientId
	     * 			客户端编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject getTransaction(String startTime, List<Integer> eventIds, List<String> doorIds,
    			String clientId) throws Exception;
	    
	    /**
	     * 获取历史事件（指定事件)
	     * @param startTime
	     * 			开始时间格式yyyy-MM-dd HH:mm:ss
	     * @param eventIds
	     * 			事件编号 -1为所有事件编号
	     * @param doorIds
	     * 			门编号 -1为所有门编号
	     * @param pageIndex
	     * 			页面序号从0开始
	     * @param clientId
	     * 			客户端编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject getTransaction(final String startTime, final List<Integer> eventIds, 
	    		final List<String> doorIds, final Integer pageIndex, final String clientId) throws Exception;
	    
	    /**
	     * 获取历史事件数量
	     */
	    public JSONObject getTransactionCount(final String startTime, final List<Integer> eventIds, 
	    		final List<String> doorIds) throws Exception;
	    
	    
	    /**
	     * 根据设备序列号列表、门号列表查询读卡器信息
	     * @param devSn
	     * @param doorId
	     * @param clientId
	     * @return
	     * @throws Exception
	     */
	    public JSONObject getReaderByDevSN(List<String> devSn,
	    		List<Integer> doorId, 
	    		String clientId) throws Exception;
	    
		
	    /**
	     * 根据设备SN和场区编号场区内Door编号
	     * @param devSn
	     * 			设备编码
	     * @param areaId
	     * 			场区编号
	     * @param doorId
	     * 			场区内Door编号
	     * @return 读卡器编号
	     * @throws Exception
	     */
	    public JSONObject getReaderId(Short devSn, Short areaId, int doorId) throws Exception;

	    /**
	     * 根据SN和door编号查询读卡器id
	     * @param sn
	     * 			设备编号
	     * @param doorId
	     * 			door编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject getReaderId(final Integer sn, final Short doorId) throws Exception;	    
	    
	    /**
		 * 获取实时历史事件
		 * @param startTime
		 * 			开始时间
		 * @param endTime 
		 * 			结束时间	
		 * @param doorIds
		 * 			门编号
	     * @param clientId
	     * 			客户端编号
		 * @return
		 * @throws Exception
		 */
	    public List<TransactionBean> getTransactionBean(String startTime, String endTime, List<String> doorIds,
	    		String clientId) throws Exception;
	    
	    /**
	     * 根据设备名称获取电梯设备信息
		 * @param devName
		 * 		    设备名称
		 * @param clientId
		 * 			客户端编号	
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getLevelDevInfoByDevName(String devName,
	    		String clientId) throws Exception;
	    
	    /**
	     * 根据设备SN列表和门编号列表获取门禁设备的读卡器信息
	     * @param devSn
	     * 			设备编号列表
	     * @param doorId
	     * 			门编号列表
	     * @param appToken
	     * @param interval
	     * @param clientId
	     * 			客户端编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject getDoorReaderLevelBySnReaderId(List<String> devSn,
	    		List<Integer> doorId,
	    		String appToken,
	    		String interval,
	    		String clientId) throws Exception;  
}
