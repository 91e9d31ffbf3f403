/*
 * Keeps one process-wide monitor that registers a connectivity broadcast receiver and passes each
 * broadcast on to subscribed NetworkChangeListener objects. Listeners can be added before or after
 * register, because the receiver reads the listener list on every broadcast. On each broadcast the
 * receiver asks DeviceInfoUtils for the connection state and the network type, then gives every
 * listener isConnected and a Wi-Fi flag. The registered flag stops a second register call from
 * adding a second receiver until unregister clears it.
 */
package com.zaltavik.analysis.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zaltavik.analysis.utils.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkMonitor {

	private static NetworkMonitor instance;
	private BroadcastReceiver receiver;
	private boolean registered;
	private List<NetworkChangeListener> listeners;

	/**
	 * The instance is created lazily. The second null check inside the class lock stops two
	 * threads that both passed the first check from each creating one.
	 */
	public static NetworkMonitor getInstance() {
		if (instance == null) {
			synchronized (NetworkMonitor.class) {
				if (instance == null) {
					instance = new NetworkMonitor();
				}
			}
		}
		return instance;
	}

	public void addListener(NetworkChangeListener l) {
		if (this.listeners == null) {
			this.listeners = new ArrayList<NetworkChangeListener>();
		}

		synchronized (listeners) {
			// A duplicate add is ignored, so each listener is called at most once per broadcast.
			if (!listeners.contains(l)) {
				this.listeners.add(l);
			}
		}

	}

	public void removeListener(NetworkChangeListener l) {
		// Nothing to remove if no listener was ever added, since the list is still null.
		if (listeners == null)
			return;
		synchronized (listeners) {
			if (listeners.contains(l)) {
				this.listeners.remove(l);
			}
		}
	}

	public void register(final Context context) {
		if (registered)
			return;
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				try {
					boolean isConnected = DeviceInfoUtils
							.isNetworkConnected(context);
					boolean wifi;
					int networkType = DeviceInfoUtils.getNetworkType(context);
					if (networkType == ConnectivityManager.TYPE_WIFI) {
						wifi = true;
					} else {
						wifi = false;
					}
					if (listeners != null) {
						// Copying the list under the lock lets the callbacks run without holding
						// it. A listener can then add or remove listeners from inside
						// onNetworkChanged without disturbing this loop.
						ArrayList<NetworkChangeListener> snapshot = new ArrayList<NetworkChangeListener>();
						synchronized (listeners) {
							snapshot.addAll(listeners);
						}
						Iterator<NetworkChangeListener> itr = snapshot.iterator();
						while (itr.hasNext()) {
							NetworkChangeListener l = itr.next();
							// Each listener's exception is caught here, so one failing listener
							// does not stop the rest from being notified.
							try {
								l.onNetworkChanged(isConnected, wifi);
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		try {
			context.registerReceiver(receiver, filter);
			// The flag is set only after registration succeeds. If registerReceiver throws, the
			// flag stays false and a later call tries again.
			registered = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean isRegistered() {
		return registered;
	}

	/**
	 * 取消订阅网络连接变化事件
	 */
	public void unregister(Context context) {
		try {
			// The registered flag is cleared once the receiver is gone, so a later register
			// registers again.
			context.unregisterReceiver(receiver);
			registered = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
