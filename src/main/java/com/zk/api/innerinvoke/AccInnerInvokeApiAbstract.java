/*
 * Abstract contract; subclasses decide how delAccDevice handles the devices whose codes arrive in
 * devSnList.
 */
package com.zk.api.innerinvoke;

import java.util.List;

public abstract class AccInnerInvokeApiAbstract {
	
	public abstract void delAccDevice(List<String> devSnList);
}
