package com.zaltavik.analysis.network;

public interface NetworkChangeListener {
	
	/**
	 * Called with the connection state and whether the active network type is TYPE_WIFI, read on each
	 * connectivity broadcast.
	 */
	public void onNetworkChanged(boolean isConnected, boolean isWifi);

}
