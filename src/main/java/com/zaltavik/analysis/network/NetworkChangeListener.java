package com.zaltavik.analysis.network;

public interface NetworkChangeListener {
	
	/**
	 * Called with the connection state and whether the active network type is 1, read on each
	 * connectivity broadcast.
	 */
	public void onNetworkChanged(boolean isConnected, boolean isWifi);

}
