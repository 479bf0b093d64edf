/*
 * Keeps a cached flag for whether the active network is connected and tells listeners when it
 * flips. register and unregister are counted. The first register refreshes the flag and subscribes
 * to CONNECTIVITY_ACTION, and the last unregister unsubscribes. Each broadcast re-reads the
 * network, and listeners are called only when availability changed, from a copy taken under the
 * lock.
 */
package com.tencent.mobileqq.troop.ablum.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.qphone.base.util.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the connectivity broadcasts and tells its listeners when the network comes or goes.
 * Network types: 0 none, 1 wifi, 3 mobile data, 2 any other.
 */
public class NetworkState
{
	public interface NetworkStateListener
	{
		void onStateChanged(boolean available);
	}

	private static NetworkState instance;
	private final List<NetworkStateListener> listeners = new ArrayList<NetworkStateListener>();
	private final BroadcastReceiver receiver = new ConnectivityReceiver();
	private int registerCount;
	/**
	 * Last known availability. isConnected returns this, while isNetworkAvailable asks the system
	 * each time.
	 */
	private boolean available;

	/**
	 * The single instance is created lazily under the class lock, with its flag read at creation.
	 */
	public static synchronized NetworkState getInstance()
	{
		if (instance == null) {
			instance = new NetworkState();
			instance.init();
		}
		return instance;
	}

	public void init()
	{
		this.available = isNetworkAvailable();
	}

	public void register()
	{
		// The post-increment compares the old count, so only the 0 to 1 call subscribes. It
		// refreshes the flag first, because changes made while unsubscribed were never broadcast
		// to it.
		if (this.registerCount++ == 0) {
			init();
			BaseApplication.getContext().registerReceiver(this.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}

	public void unregister()
	{
		// Calls beyond the matching registers leave the count at 0 and do nothing.
		if ((this.registerCount > 0) && (--this.registerCount == 0)) {
			BaseApplication.getContext().unregisterReceiver(this.receiver);
		}
	}

	public synchronized void addListener(NetworkStateListener paramListener)
	{
		// Null and duplicate listeners are ignored.
		if ((paramListener != null) && (!this.listeners.contains(paramListener))) {
			this.listeners.add(paramListener);
		}
	}

	public synchronized void removeListener(NetworkStateListener paramListener)
	{
		this.listeners.remove(paramListener);
	}

	private static NetworkInfo activeNetwork()
	{
		ConnectivityManager localManager = (ConnectivityManager)BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service is treated like having no active network.
		return localManager == null ? null : localManager.getActiveNetworkInfo();
	}

	public boolean isNetworkAvailable()
	{
		NetworkInfo localInfo = activeNetwork();
		return (localInfo != null) && (localInfo.isConnected());
	}

	public boolean isConnected()
	{
		return this.available;
	}

	public int getNetworkType()
	{
		NetworkInfo localInfo = activeNetwork();
		// A network that exists but is not connected also gives 0.
		if ((localInfo == null) || (!localInfo.isConnected())) {
			return 0;
		}
		switch (localInfo.getType()) {
		case ConnectivityManager.TYPE_WIFI:
			return 1;
		case ConnectivityManager.TYPE_MOBILE:
			return 3;
		default:
			return 2;
		}
	}

	void onConnectivityChanged()
	{
		boolean bool = isNetworkAvailable();
		// Broadcasts can repeat a state, so only an actual flip is passed on.
		if (bool == this.available) {
			return;
		}
		this.available = bool;
		List<NetworkStateListener> localList;
		synchronized (this) {
			// The copy lets listeners add or remove themselves during a callback, and the
			// callbacks run outside the lock.
			localList = new ArrayList<NetworkStateListener>(this.listeners);
		}
		for (NetworkStateListener localListener : localList) {
			localListener.onStateChanged(bool);
		}
	}

	private class ConnectivityReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context paramContext, Intent paramIntent)
		{
			onConnectivityChanged();
		}
	}
}
