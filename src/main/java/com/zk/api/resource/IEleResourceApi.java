package com.zk.api.resource;

import java.util.List;

import org.codehaus.jettison.json.JSONObject;

/**
 * Error codes mirror IAccResourceApi with floor in place of door: negative Shorts -2 to -12 plus
 * -15, with no -13 or -14. -1 is not a code; it means all floors for floorId. getAllDevState also
 * accepts -2 as an areaId meaning every area, so there -2 is a parameter value, not
 * LEVELID_PIN_ISNULL.
 */
public interface IEleResourceApi {

	/*=============================参数常量=====================================*/	
	/**
	 * 人员不在级别中 
	 */
	public static final Short LEVELID_PIN_ISNULL=-2;
	/**
	 * 开楼失败 
	 */
	public static final Short OPEN_FLOOR_FAILED=-3;
	/**
	 * 关楼失败 
	 */
	public static final Short CLOSE_FLOOR_FAILED=-4;
	/**
	 * 楼层常开失败 
	 */
	public static final Short NORMAL_OPEN_FLOOR_FAILED=-5;
	/**
	 * 取消楼层常开失败 
	 */
	public static final Short DISABLE_NORMAL_OPEN_FLOOR_FAILED=-6;	
	/**
	 * 设备编码为空 
	 */
	public static final Short DEVSN_ISNULL=-7;
	/**
	 * 场区编号为空 
	 */
	public static final Short AREAID_ISNULL=-8;
	/**
	 * 楼层编码为空
	 */
	public static final Short FLOORID_ISNULL=-9;
	/**
	 * 读卡器编码为空
	 */
	public static final Short READERID_ISNULL=-10;
	/**
	 * 开楼时间最小值
	 */
	public static final Short INTERVAL_MIN=1;
	/**
	 * 开楼时间最大值
	 */
	public static final Short INTERVAL_MAX=254;
	/**
	 * 开楼时间错误
	 */
	public static final Short INTERVAL_RANGE_ERROR=-11;
	/**
	 * 客户端编号为空 
	 */
	public static final Short CLIENTID_ISNULL=-12;
	/**
	 * 电梯人员编号为空
	 */
	public static final Short PERSONID_ISNULL=-15;
	
	/*=============================API=====================================*/	

	/**
	 * 添加人员级别
	 * @param personId
	 * 			电梯人员编号
	 * @param levelId
	 * 			电梯级别编号
	 * @return
	 * @throws Exception
	 */
	public JSONObject addPersonLevel(String personId,
	   		String levelId) throws Exception;

	/**
	 * 删除人员级别
	 * @param personId
	 * 			电梯人员编号
	 * @param levelId
	 * 			电梯级别编号
	 * @return
	 * @throws Exception
	 */
	public JSONObject immeDelPersonLevel(String personId,
	   		String levelId) throws Exception;
	
	/**
	 * 根据场区编号获取场区内电梯设备信息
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
		 * 根据设备编号获取楼信息
		 * @param devSn
		 * 		    设备编码
		 * @param clientId
		 * 		    客户端编号	
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getDevInfoByDevSn(String devSn,
	    		String clientId) throws Exception;	
	    
	    /**
		 * 获取电梯设备列表
		 * @param clientId
		 * 		  客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getAllDevInfo(String clientId) throws Exception;	
	    
		/**
		 * 根据楼编号获取楼信息(包括字段：数据编号、所属设备的编码、楼编号、楼名称、楼所属场区编号)
		 * @param floorId
		 * 		    楼层编号
		 * @param clientId
		 * 		    客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getFloorInfoByFloorId(String floorId,
	    		String clientId) throws Exception;	
	    
	    /**
		 * 获取所有楼信息(包括字段：数据编号、所属设备的编码、楼编号、楼名称、楼所属场区编号)
		 * @param clientId
		 * 		  客户端编号
		 * @return
		 * @throws Exception
		 */
	    public JSONObject getAllFloorInfo(String clientId) throws Exception;	
	    
		/**
		 * 根据读卡器编号获取读卡器信息
		 * @param readerId
		 * 		    读卡器编号
		 * @param clientId
		 * 		    客户端编号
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
	     * 开楼
	     * @param floorId
	     * 			楼层编号	
	     * @param interval
	     * 			开楼时间间隔
	     * @return
	     * @throws Exception
	     */
	    public JSONObject openFloor(String floorId,
	    		int interval) throws Exception;
		
	    /**
	     * 关楼
	     * @param floorId
	     * 			楼层编号	
	     * @return
	     * @throws Exception
	     */
	    public JSONObject closeFloor(String floorId) throws Exception;
		
	    /**
	     * 楼层常开
	     * @param floorId
	     * 			楼层编号	(-1为全部楼层)
	     * @return
	     * @throws Exception
	     */
	    public JSONObject normalOpenFloor(String floorId) throws Exception;
		
	    /**
	     *  取消楼层常开、关闭楼
	     * @param floorId
	     * 			楼层编号	(-1为全部楼层)
	     * @return
	     * @throws Exception
	     */
	    public JSONObject disableNormalOpenFloor(String floorId) throws Exception;

	    /**
	     * 获取实时设备状态 
	     * @param areaId
	     * 			场区编号(-1获取当前场区的状态，-2获取完整的所有场区设备状态)
	     * @param clientId
	     * 			客户端编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject getAllDevState(String areaId,
	    		String clientId) throws Exception;
	    
	    /**
	     * 根据设备SN获取实时楼层状态 
	     * @param devSn
	     * 			设备编码
	     * @param floorId
	     * 			楼层编号(-1为全部楼层)
	     * @param clientId
	     * 			客户端编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject getDevStateByDevSn(String devSn,
	    		String floorId,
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
	     * 根据设备SN列表和楼层编号列表获取电梯设备的读卡器信息
	     * @param devSn
	     * 			设备编号列表
	     * @param floorId
	     * 			楼层编号列表
	     * @param appToken
	     * @param interval
	     * @param clientId
	     * 			客户端编号
	     * @return
	     * @throws Exception
	     */
	    public JSONObject getFloorReaderLevelBySnReaderId(List<String> devSn,
	    		List<Integer> floorId,
	    		String appToken,
	    		String interval,
	    		String clientId) throws Exception;
}
