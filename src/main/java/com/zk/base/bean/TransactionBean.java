/*
 * One event row. AccResourceApi.getTransactionBean fills these fields by reflection, each from the
 * column named by the field's snake_case form, so renaming or retyping a field changes what it
 * reads; there are no setters.
 */
package com.zk.base.bean;

import java.util.Date;

/**
 * 门禁事件: 事件表的一行(字段名为列名的驼峰形式)
 */
public class TransactionBean {

	private Integer id;
	private Date eventTime;
	private String devSn;
	private String doorId;
	private Integer eventNo;
	private String personId;
	private String cardNo;
	private String readerId;

	public Integer getId() { return id; }
	public Date getEventTime() { return eventTime; }
	public String getDevSn() { return devSn; }
	public String getDoorId() { return doorId; }
	public Integer getEventNo() { return eventNo; }
	public String getPersonId() { return personId; }
	public String getCardNo() { return cardNo; }
	public String getReaderId() { return readerId; }
}
