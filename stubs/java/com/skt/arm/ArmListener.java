/* Stand-in for the licence service's ArmListener. */
package com.skt.arm;

public interface ArmListener {
	void onArmResult();
}
