/*
 * Wraps Bluetooth key discovery, connection, data exchange and teardown behind integer error codes
 * returned to native callers. ftBTKeyComm_Initialize must run before the other ftBTKeyComm_
 * methods that use the device maps, since until then both maps are null. It creates a
 * scanned-device map keyed by MAC, which scanning fills, and a connected-device map keyed by each
 * device object's hashCode, which is also handed out as the connection id. Connect blocks on this
 * object's monitor until its connection listener stores a result in connectResult. The send
 * methods look the id up and chunk data according to the transport, and Finalize disconnects
 * everything and clears all state.
 */
package com.zenlevex.bluetooth.key.ckey;

import static com.zenlevex.bluetooth.key.FTBtKeyErrCode.FT_BTKey_SUCCESS;
import static com.zenlevex.bluetooth.key.FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
import static com.zenlevex.bluetooth.key.FTBtKeyErrCode.FT_BTkey_OTHER_ERROR;
import static com.zenlevex.bluetooth.key.FTBtKeyErrCode.FT_BTkey_PARA_ERR;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.zenlevex.bluetooth.key.FTBtKeyErrCode;
import com.zenlevex.bluetooth.model.ConnectionState;
import com.zenlevex.bluetooth.model.DisconnectReason;
import com.zenlevex.bluetooth.model.ResultCode;
import com.zenlevex.bluetooth.model.TransportType;
import com.zenlevex.bluetooth.model.receiver.BluetoothStateReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AsyncResponseFuture;
import unnamed.BaseDevice;
import unnamed.BluetoothBondHelper;
import unnamed.BluetoothEnv;
import unnamed.BtLog;
import unnamed.ConnectionStateListener;
import unnamed.DeviceScanCallback;
import unnamed.DeviceScanFilter;
import unnamed.DeviceScanner;
import unnamed.GattServiceParam;
import unnamed.HexUtil;
import unnamed.KeyUuids;
import unnamed.LeBluetoothDevice;
import unnamed.LocationUtil;
import unnamed.ResponseFuture;
import unnamed.SyncResponseFuture;

/**
 * 蓝牙密钥接口
 */
@Keep
public class FTBluetoothKey {

	/**
	 * 调用jar包时动态库SDK版本
	 */
	private static final String SDK_VERSION = "2.0.18.0719";
	private static final String TAG = "FTBluetoothKey";

	/**
	 * Passed to BaseDevice.sendData as the package size for LE devices, while classic devices get
	 * CLASSIC_BUFFER_SIZE and no GATT parameters.
	 */
	private static final int BLE_PACKAGE_SIZE = 20;// 低功耗蓝牙一个包最大字节数

	private static final int CLASSIC_BUFFER_SIZE = 1024;

	/**
	 * The only two nNfcCommType values ftBTKeyComm_StartScan accepts; anything else returns
	 * FT_BTkey_PARA_ERR before the scanned map is touched.
	 */
	private static final int FT_COMMTYPE_BT3 = 3;// 传统蓝牙
	private static final int FT_COMMTYPE_BT4 = 4;// 低功耗蓝牙

	private static final int RECONNECT_TIMES = 2;

	private Context mContext;
	/**
	 * Remaining automatic reconnect attempts after a CONNECT_FAIL disconnect; the listener resets
	 * it to 2, and cancel, disconnect and finalize set it to 0 so a later connect failure is
	 * reported instead of retried.
	 */
	private int reConnectTimes = 2;// 重连次数
	private BluetoothStateReceiver btStateChangedReceiver;
	/** 当前已扫描到的蓝牙设备列表 */
	private Map<String, BaseDevice> scanedDevMap;
	/** 当前已连接的蓝牙设备列表 */
	private Map<Integer, BaseDevice> connectedDevMap;
	/** 连接结果 */
	private FTBtKeyErrCode connectResult = FT_BTkey_OTHER_ERROR;

	/**
	 * Monitor shared between checkBlePermission, which waits on it, and the bond helper callbacks,
	 * which notify it.
	 */
	private Object mBondLock = new Object();

	/**
	 * Used by ftBTKeyComm_SendAndRecvSync whenever the caller passes a timeout of zero or less.
	 */
	private static final int DEFAULT_TIMEOUT_MS = 2000;

	/**
	 * Only stores the context; receiver registration and map creation happen in
	 * ftBTKeyComm_Initialize, and ftBTKeyComm_Finalize sets the context back to null.
	 */
	public FTBluetoothKey(Context context) {
		mContext = context;
	}

	/**
	 * Returns true when the device is already bonded or bonding completes; if not bonded it
	 * requests bonding and blocks until a bond callback notifies mBondLock, returning false only
	 * when onBondFailed set the flag, and the helper is unregistered on both return paths.
	 */
	private synchronized boolean checkBlePermission(BluetoothDevice bluetoothDevice) {
		// Atomic so the failure recorded on the callback thread is visible to this thread after it
		// wakes.
		AtomicBoolean bondFailed = new AtomicBoolean(false);
		BluetoothBondHelper bondHelper = new BluetoothBondHelper(mContext.getApplicationContext(), 30 * 1000,
				new BluetoothBondHelper.Listener() {
					@Override
					public void onBonded() {
						BtLog.info(TAG, "bond success");
						synchronized (mBondLock) {
							mBondLock.notify();
						}
					}

					@Override
					public void onBondFailed() {
						BtLog.error(TAG, "bond fail");
						bondFailed.set(true);
						synchronized (mBondLock) {
							mBondLock.notify();
						}
					}
				});
		bondHelper.register();
		if (!bondHelper.isDeviceBonded(bluetoothDevice.getAddress())) {
			Log.e(TAG, "未配对");
			bondHelper.bondDevice(bluetoothDevice.getAddress());
			try {
				synchronized (mBondLock) {
					mBondLock.wait();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (bondFailed.get()) {
				bondHelper.unregister();
				return false;
			}
		}
		bondHelper.unregister();
		return true;
	}

	/**
	 * Chooses chunk size and GATT parameters by transport and forwards to the device, mapping its
	 * ResultCode into FTBtKeyErrCode; an LE device lacking the key service gets
	 * FT_BTkey_MATCH_UUID_FAIL without anything being sent.
	 */
	private synchronized FTBtKeyErrCode sendDataAsync(BaseDevice baseDevice, byte[] sendData, final int sendDataLength,
			ResponseFuture future) {
		final int packageSize;
		FTBtKeyErrCode result;
		GattServiceParam serviceParam = null;
		if (baseDevice.getTransportType() == TransportType.BLUETOOTH_LE) {
			// The cast holds because the transport type was just checked as BLUETOOTH_LE.
			if (!KeyUuids.hasKeyService(((LeBluetoothDevice) baseDevice).getGattServices())) {
				return FTBtKeyErrCode.FT_BTkey_MATCH_UUID_FAIL;
			}
			packageSize = BLE_PACKAGE_SIZE;
			serviceParam = new GattServiceParam(KeyUuids.SERVICE_UUID, null, KeyUuids.SERVICE_UUID,
					KeyUuids.WRITE_CHARACTERISTIC_UUID, null, KeyUuids.NOTIFY_CHARACTERISTIC_UUID,
					KeyUuids.NOTIFY_DESCRIPTOR_UUID);
		} else {
			packageSize = CLASSIC_BUFFER_SIZE;
		}
		result = FTBtKeyErrCode.mapErrorCode(baseDevice
				.sendData(sendData, sendDataLength, future, packageSize, serviceParam).getCode());

		return result;
	}

	/**
	 * 取消连接蓝牙
	 *
	 * @param szMac
	 *            设备mac地址
	 * @return 错误码
	 */
	public int ftBTKeyComm_CancelConnect(String szMac) {
		FTBtKeyErrCode result;
		if (TextUtils.isEmpty(szMac)) {
			return FT_BTkey_PARA_ERR.getValue();
		}
		BaseDevice baseDevice = scanedDevMap.get(szMac);
		if (baseDevice != null) {
			synchronized (baseDevice) {
				baseDevice.notify();
			}
			// Zeroed before disconnecting so a CONNECT_FAIL the listener sees afterwards reports
			// failure rather than reconnecting.
			reConnectTimes = 0;
			baseDevice.disconnect();
			result = FTBtKeyErrCode.FT_BTKey_SUCCESS;
		} else {
			result = FTBtKeyErrCode.FT_BTkey_PARA_ERR;
		}
		return result.getValue();
	}

	/**
	 * 检测蓝牙环境
	 * 
	 * @param ctx
	 *            上下文信息
	 * @return 用于检测蓝牙环境是否正常
	 */
	public int ftBTKeyComm_CheckBtEnv(final Context ctx) {
		FTBtKeyErrCode result;
		// A failed basic Bluetooth check is reported first, then missing BLE, then missing
		// location permission.
		ResultCode baseResult = BluetoothEnv.checkBluetooth();
		if (baseResult != ResultCode.FT_SUCCESS) {
			result = FTBtKeyErrCode.mapErrorCode(baseResult.getCode());
		} else if (!BluetoothEnv.isBleSupported(ctx)) {
			result = FTBtKeyErrCode.mapErrorCode(ResultCode.FT_BLE_NOT_SUPPORT.getCode());
		} else if (!LocationUtil.hasLocationPermission(ctx)) {
			result = FTBtKeyErrCode.FT_BTkey_LOCATION_UNAUTHORIZE;
		} else {
			result = FTBtKeyErrCode.FT_BTKey_SUCCESS;
		}
		return result.getValue();
	}

	/**
	 * 连接蓝牙
	 * 
	 * @param szMac
	 *            设备mac地址
	 * @param nConnectionId
	 *            创建的设备句柄
	 * @param dwACLSlotSize
	 *            硬件接口定义的数据包大小
	 * @return 错误码
	 */
	public int ftBTKeyComm_Connect(String szMac, final int[] nConnectionId, int dwACLSlotSize) {
		ResultCode baseException;
		FTBtKeyErrCode result;
		if (TextUtils.isEmpty(szMac)) {
			return FTBtKeyErrCode.FT_BTkey_PARA_ERR.getValue();
		}
		BaseDevice baseDevice = scanedDevMap.get(szMac);
		if (baseDevice == null) {
			result = FTBtKeyErrCode.FT_BTkey_PARA_ERR;
		} else {
			Log.e("线程ID", "ID:" + Thread.currentThread().getId());
			// Null is the marker the wait loop below waits on; clearing it before connect is
			// called means a callback that fires immediately is not overwritten.
			connectResult = null;
			baseException = baseDevice.connect(mContext, new ConnectionStateListener() {

				@Override
				public void onConnectionStateChanged(BaseDevice baseLeDevice, ConnectionState connectionState,
						DisconnectReason reason) {
					if (baseLeDevice == null || baseLeDevice.getBluetoothDevice() == null) {
						return;
					}
					switch (connectionState) {
					case STATE_CONNECTING:
						Log.e(TAG, "STATE_CONNECTING");
						break;
					case STATE_CONNECTED:
						Log.e(TAG, "STATE_CONNECTED");
						reConnectTimes = 2;
						// The id is the device's hashCode, the same key under which it goes into
						// connectedDevMap.
						nConnectionId[0] = baseLeDevice.hashCode();
						if (connectedDevMap != null) {
							connectedDevMap.put(baseLeDevice.hashCode(), baseLeDevice);
						}
						connectResult = FTBtKeyErrCode.FT_BTKey_SUCCESS;
						// Wakes the wait loop in this method, which only leaves once connectResult
						// is non-null.
						synchronized (FTBluetoothKey.this) {
							FTBluetoothKey.this.notify();
						}
						break;
					case STATE_DISCONNECTING:
						Log.e(TAG, "STATE_DISCONNECTING");
						break;
					case STATE_DISCONNECTED:
						Log.e(TAG, "STATE_DISCONNECTED");
						// A break after an established connection drops the device from the
						// connected map, tells native code, and wakes any caller still waiting.
						if (reason == DisconnectReason.DISCONNECT) { // 连接期间断开
							/** 连接断开，需要进行处理.如:通知native接口连接断开 */
							reConnectTimes = 2;
							connectedDevMap.remove(baseLeDevice.hashCode());
							connectResult = FTBtKeyErrCode.FT_BTkey_CONNECTION_BROKEN;
							FTBtKeyNativeApi.native_onConnectionBroken(baseLeDevice.hashCode(), baseLeDevice.getName(),
									baseLeDevice.getBluetoothDevice().getAddress());
							synchronized (FTBluetoothKey.this) {
								FTBluetoothKey.this.notify();
							}
						} else if (reason == DisconnectReason.CONNECT_FAIL) { // 连接失败
							// 调用重连接口
							if (reConnectTimes > 0) {
								ResultCode reconnectResult = baseLeDevice.connect(mContext, this);
								if (reconnectResult == ResultCode.FT_SUCCESS) {
									reConnectTimes--;
									break;
								}
							}
							reConnectTimes = 2;
							connectResult = FTBtKeyErrCode.FT_BTkey_CONNECT_FAILED;
							synchronized (FTBluetoothKey.this) {
								FTBluetoothKey.this.notify();
							}
						}
					default:
						break;
					}

				}
			});
			// A connect refused synchronously produces no callback, so the code is mapped and
			// nothing is waited for.
			if (baseException != ResultCode.FT_SUCCESS) {
				result = FTBtKeyErrCode.mapErrorCode(baseException.getCode());
			} else {
				synchronized (FTBluetoothKey.this) {
					try {
						// Releases this monitor while waiting and is woken by notify in the
						// listener, until the listener has stored a result.
						while (connectResult == null) {
							wait();
						}
					} catch (InterruptedException e) {
						BtLog.errorWithThrowable(TAG, e.toString(), e);
						baseDevice.disconnect();
						connectResult = FTBtKeyErrCode.FT_BTkey_CONNECT_FAILED;
					}
				}
				result = connectResult;
			}
		}
		return result.getValue();
	}

	/**
	 * 断开蓝牙
	 * 
	 * @param nConnectionId
	 *            创建的设备句柄
	 * @return 错误码
	 */
	public int ftBTKeyComm_Disconnect(int nConnectionId) {
		FTBtKeyErrCode result;
		if ((connectedDevMap != null && connectedDevMap.isEmpty())
				|| !connectedDevMap.containsKey(nConnectionId)) {
			return FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED.getValue();
		}

		BaseDevice baseDevice = connectedDevMap.get(nConnectionId);
		if (baseDevice != null) {
			reConnectTimes = 0;
			baseDevice.disconnect();
			result = FTBtKeyErrCode.FT_BTKey_SUCCESS;
		} else {
			result = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
		}
		return result.getValue();
	}

	/**
	 * 销毁时需要调用
	 */
	public void ftBTKeyComm_Finalize() {

		if (btStateChangedReceiver != null) {
			mContext.getApplicationContext().unregisterReceiver(btStateChangedReceiver);
			btStateChangedReceiver = null;
		}
		reConnectTimes = 0;
		DeviceScanner.stopScan();
		if (connectedDevMap != null && !connectedDevMap.isEmpty()) {
			for (BaseDevice baseLeDevice : connectedDevMap.values()) {
				if (baseLeDevice != null) {
					baseLeDevice.disconnect();
				}
			}
		}
		if (scanedDevMap != null) {
			scanedDevMap.clear();
		}
		if (connectedDevMap != null) {
			connectedDevMap.clear();
		}
		mContext = null;
	}

	/**
	 * @return SDK版本号
	 */
	public String ftBTKeyComm_GetLibVersion() {
		return SDK_VERSION;
	}

	/**
	 * 初始化
	 * 
	 * @return 错误码
	 */
	public int ftBTKeyComm_Initialize() {

		FTBtKeyErrCode result = FT_BTKey_SUCCESS;

		/** 注册蓝牙广播 */
		IntentFilter filtrBt = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		btStateChangedReceiver = new BluetoothStateReceiver();
		mContext.getApplicationContext().registerReceiver(btStateChangedReceiver, filtrBt);

		/** 创建已扫描和已连接的设备列表 */
		scanedDevMap = new ConcurrentHashMap<String, BaseDevice>();
		connectedDevMap = new ConcurrentHashMap<Integer, BaseDevice>(10);
		reConnectTimes = 2;
		// Restores the initial connect result that ftBTKeyComm_Connect later replaces with null
		// while it waits.
		connectResult = FTBtKeyErrCode.FT_BTkey_OTHER_ERROR;

		ResultCode baseResult = BluetoothEnv.checkBluetooth();
		if (baseResult != ResultCode.FT_SUCCESS) {
			// 不支持蓝牙 或 打开蓝牙失败
			result = FTBtKeyErrCode.mapErrorCode(baseResult.getCode());
		} else if (!LocationUtil.hasLocationPermission(mContext)) {
			result = FTBtKeyErrCode.FT_BTkey_LOCATION_UNAUTHORIZE;
		}

		return result.getValue();

	}

	/**
	 * 查看是否连接
	 * 
	 * @param nConnectionId
	 *            创建的设备句柄
	 * @return true：已连接
	 */
	public boolean ftBTKeyComm_IsConnected(int nConnectionId) {
		boolean result = false;

		if ((connectedDevMap != null && connectedDevMap.isEmpty())
				|| !connectedDevMap.containsKey(nConnectionId)) {
			return false;
		}
		BaseDevice baseDevice = connectedDevMap.get(nConnectionId);
		if (baseDevice != null && baseDevice.getConnectionState() == ConnectionState.STATE_CONNECTED) {
			result = true;
		}
		return result;
	}

	/**
	 * 给蓝牙发送数据
	 * 
	 * @param nConnectionId
	 *            创建的设备句柄
	 * @param pbyCommand
	 *            发送的指令数组
	 * @param dwCommandSize
	 *            发送的指令长度
	 * @return 错误码
	 */
	public int ftBTKeyComm_SendAndRecvAsync(int nConnectionId, byte[] pbyCommand, int dwCommandSize) {
		FTBtKeyErrCode result;
		BtLog.info("FT_BT", "SEND:"+ HexUtil.toHexString(pbyCommand, 0, dwCommandSize));
		if ((connectedDevMap != null && connectedDevMap.isEmpty())) {
			BtLog.error("FT_BT","connectedDevMap is null");
			result = FT_BTkey_NOT_CONNECTED;
		} else if (!connectedDevMap.containsKey(nConnectionId)) {
			result = FT_BTkey_NOT_CONNECTED;
		} else {
			BaseDevice baseDevice = connectedDevMap.get(nConnectionId);
			if (baseDevice == null) {
				result = FT_BTkey_NOT_CONNECTED;
			} else {
				result = sendDataAsync(baseDevice, pbyCommand, dwCommandSize, new AsyncResponseFuture());
			}
		}
		return result.getValue();
	}

	/**
	 * 给蓝牙发送数据同步接口
	 * 
	 * @param nConnectionId
	 *            创建的设备句柄
	 * @param pbyCommand
	 *            发送的指令数组
	 * @param dwCommandSize
	 *            发送的指令长度
	 * @param pbyAnswerBuffer
	 *            接收指令的数组
	 * @param pnAnswerSize
	 *            接收到的指令长度
	 * @param dwTimeoutMilliseconds
	 *            超时
	 * @return 错误码
	 */
	public int ftBTKeyComm_SendAndRecvSync(int nConnectionId, byte[] pbyCommand, int dwCommandSize,
			byte[] pbyAnswerBuffer, int[] pnAnswerSize, int dwTimeoutMilliseconds) {
		int timeout;
		int result;
		if ((connectedDevMap != null && !connectedDevMap.isEmpty()) && connectedDevMap.containsKey(nConnectionId)) {
			BaseDevice baseDevice = connectedDevMap.get(nConnectionId);
			if (baseDevice != null) {
				if (dwTimeoutMilliseconds <= 0) {
					timeout = DEFAULT_TIMEOUT_MS;
				} else {
					timeout = dwTimeoutMilliseconds;
				}
				SyncResponseFuture future = new SyncResponseFuture();
				FTBtKeyErrCode sendDataResult = sendDataAsync(baseDevice, pbyCommand, dwCommandSize,
						future);

				if (sendDataResult != FTBtKeyErrCode.FT_BTKey_SUCCESS) {
					result = sendDataResult.getValue();
				} else {
					try {
						// 阻塞式获取处理结果
						SyncResponseFuture.Response futureResult = future.get(timeout,
								TimeUnit.MILLISECONDS);
						FTBtKeyErrCode errCode = futureResult.getErrCode();
						if (errCode == FTBtKeyErrCode.FT_BTKey_SUCCESS) {
							// For example a 64-byte buffer and a 100-byte response give
							// FT_BTKey_RECV_BUF_SMALL with nothing copied and pnAnswerSize left
							// unchanged; the finally block still runs.
							if (pbyAnswerBuffer.length < futureResult.getDataLength()) {
								result = FTBtKeyErrCode.FT_BTKey_RECV_BUF_SMALL.getValue();
								return result;
							} else {
								System.arraycopy(futureResult.getData(), 0, pbyAnswerBuffer, 0,
										futureResult.getDataLength());
								pnAnswerSize[0] = futureResult.getDataLength();
							}
						}
						// A non-success error code from the device is returned as is, without
						// touching the caller's buffers.
						result = errCode.getValue();
					} catch (InterruptedException e) {
						result = FTBtKeyErrCode.FT_BTkey_CONCURRENT_EXCEPTION.getValue();
						BtLog.infoWithThrowable(TAG, e.toString(),e);
					} catch (ExecutionException e) {
						result = FTBtKeyErrCode.FT_BTkey_CONCURRENT_EXCEPTION.getValue();
						BtLog.infoWithThrowable(TAG, e.toString(),e);
					} catch (TimeoutException e) {
						result = FTBtKeyErrCode.FT_BTkey_RECV_DATA_TIMEOUT.getValue();
						BtLog.infoWithThrowable(TAG, e.toString(),e);
					} finally {
						// Runs on every path once the send succeeded, including the early return
						// for a small buffer, so each request ends with the device's pending
						// response reset.
						baseDevice.resetPendingResponse();
					}
				}
			} else {
				result = FT_BTkey_NOT_CONNECTED.getValue();
			}
		} else {
			result = FT_BTkey_NOT_CONNECTED.getValue();
		}

		return result;
	}

	/**
	 * 开启扫描蓝牙
	 * 
	 * @param nNfcCommType
	 *            传输类型：BLE、BR/EDR
	 * @param bAllowDuplicate
	 *            是否允许重复发现：true:允许；false：不允许
	 * @param dwTimeoutMilliseconds
	 *            超时
	 * @return 错误码
	 */
	public int ftBTKeyComm_StartScan(int nNfcCommType, boolean bAllowDuplicate, int dwTimeoutMilliseconds) {
		FTBtKeyErrCode result;
		ResultCode baseResult = BluetoothEnv.checkBluetooth();
		if (baseResult != ResultCode.FT_SUCCESS) {
			result = FTBtKeyErrCode.mapErrorCode(baseResult.getCode());
		}else if (!LocationUtil.hasLocationPermission(mContext)){
			result = FTBtKeyErrCode.FT_BTkey_LOCATION_UNAUTHORIZE;
		}else{
			TransportType transportType;
			if (nNfcCommType == FT_COMMTYPE_BT3) {
				transportType = TransportType.BLUETOOTH_CLASSIC;
			} else if (nNfcCommType == FT_COMMTYPE_BT4) {
				transportType = TransportType.BLUETOOTH_LE;
			} else {
				return FTBtKeyErrCode.FT_BTkey_PARA_ERR.getValue();
			}
			if (scanedDevMap != null) {
				scanedDevMap.clear();
			}
			List<DeviceScanFilter> scanFilters = new ArrayList<DeviceScanFilter>();
			UUID[] uuids = new UUID[1];
			uuids[0] = KeyUuids.SCAN_SERVICE_UUID;
			DeviceScanFilter.Builder filter = new DeviceScanFilter.Builder();
			filter.setServiceUuids(uuids);
			scanFilters.add(filter.build());
			// 启动扫描
			baseResult = DeviceScanner.startScan(mContext, transportType, dwTimeoutMilliseconds, scanFilters, new DeviceScanCallback() {
				@Override
				public void onScanFailed() {
					FTBtKeyNativeApi.native_scanCallback(-1, null, null);
				}

				@Override
				public void onDeviceFound(BaseDevice baseDevice) {
					if (baseDevice == null) {
						BtLog.error(TAG, "baseDevice is null");
						return;
					}
					String mac = baseDevice.getBluetoothDevice().getAddress();
					BtLog.info(TAG, "mac:" + mac);
					// A first sighting is stored and reported; a repeat is reported only when
					// bAllowDuplicate is true, and the stored device object is kept rather than
					// replaced.
					if (scanedDevMap != null && scanedDevMap.containsKey(mac)) {
						// 如果Mac地址存在，且不允许重复进行，则直接返回
						if (!bAllowDuplicate) {
							return;
						}
					} else {
						scanedDevMap.put(mac, baseDevice);
					}
					FTBtKeyNativeApi.native_scanCallback(1, baseDevice.getName(), mac);
				}

				@Override
				public void onScanFinished() {
					// 扫描结束
					FTBtKeyNativeApi.native_scanCallback(0, null, null);
				}
			});
			// The scanner's ResultCode is translated into the FTBtKeyErrCode space.
			return FTBtKeyErrCode.mapErrorCode(baseResult.getCode()).getValue();
		}
		return result.getValue();
	}

	/**
	 * 结束扫描
	 */
	public void ftBTKeyComm_StopScan() {
		DeviceScanner.stopScan();
	}

}
