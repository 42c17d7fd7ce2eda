/*
 * Abstract contract; subclasses decide how delEleDevice handles the devices whose codes arrive in
 * devSnList.
 */
package com.zk.api.innerinvoke;

import java.util.List;

public abstract class EleInnerInvokeApiAbstract {
	
	public abstract void delEleDevice(List<String> devSnList);
}
