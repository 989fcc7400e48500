// Stand-in for the push transport SDK (com.didi.sdk.tpush, outside): the persistent connection
// to the push server. It is a plain TCP connection to "host:port" (the push host of the app's
// settings, on this machine), carrying frames of [int type][long message id][int length][body]
// both ways. Each frame read is delivered into the app through DPushManager; encodeMessage writes
// one upstream. A developer delivers a message into the running app by serving that port (or by
// calling DPushManager.deliver).
package com.didi.sdk.tpush.contrl;

import com.didi.sdk.dpush.DPushManager;
import com.didi.sdk.tpush.IConnectionRspListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public class TPushManager {

    /** Connection response codes. */
    public static final int RET_OK = 0;
    public static final int RET_CONNECT_FAILED = -1;
    public static final int RET_CLOSED = -2;

    /** Result of encodeMessage when there is no connection to send on. */
    public static final int SEND_NOT_CONNECTED = -1;

    private static final long RECONNECT_DELAY_MS = 5000;
    private static final int CONNECT_TIMEOUT_MS = 10000;

    private static final TPushManager INSTANCE = new TPushManager();

    private final CopyOnWriteArraySet<IConnectionRspListener> listeners = new CopyOnWriteArraySet<>();
    private final AtomicLong nextMsgId = new AtomicLong(1);
    private volatile Socket socket;
    private volatile DataOutputStream out;
    private volatile Thread worker;

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed() && out != null;
    }

    public void registerConnectionRspListener(IConnectionRspListener listener) {
        listeners.add(listener);
    }

    public void unregisterConnectionRspListener(IConnectionRspListener listener) {
        listeners.remove(listener);
    }

    /**
     * Opens the connection to {@code hostPort} ("host:port") on a thread of its own and keeps it
     * open, trying again every 5 s after a failure, until {@link #disconnect()}. A call while it
     * is already running does nothing.
     */
    public synchronized void connect(final String hostPort) {
        if (worker != null) {
            return;
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                loop(hostPort);
            }
        }, "tpush-connection");
        t.setDaemon(true);
        worker = t;
        t.start();
    }

    public synchronized void disconnect() {
        Thread t = worker;
        worker = null;
        if (t != null) {
            t.interrupt();
        }
        closeSocket();
    }

    /**
     * Sends one message. The id given to it is written into {@code msgIdOut} (8 bytes, least
     * significant first); returns 0, or {@link #SEND_NOT_CONNECTED} with {@code msgIdOut} left
     * as it was.
     */
    public int encodeMessage(int type, byte[] body, byte[] msgIdOut) {
        DataOutputStream o = out;
        if (o == null) {
            return SEND_NOT_CONNECTED;
        }
        long id = nextMsgId.getAndIncrement();
        byte[] b = body != null ? body : new byte[0];
        try {
            synchronized (o) {
                o.writeInt(type);
                o.writeLong(id);
                o.writeInt(b.length);
                o.write(b);
                o.flush();
            }
        } catch (IOException e) {
            closeSocket();
            return SEND_NOT_CONNECTED;
        }
        for (int i = 0; i < 8 && msgIdOut != null && i < msgIdOut.length; i++) {
            msgIdOut[i] = (byte) (id >>> (8 * i));
        }
        return 0;
    }

    private void loop(String hostPort) {
        while (worker == Thread.currentThread()) {
            Socket s = new Socket();
            try {
                int colon = hostPort.lastIndexOf(':');
                s.connect(new InetSocketAddress(hostPort.substring(0, colon),
                        Integer.parseInt(hostPort.substring(colon + 1))), CONNECT_TIMEOUT_MS);
                synchronized (this) {
                    // a disconnect() while connecting closes this connection too
                    if (worker != Thread.currentThread()) {
                        closeQuietly(s);
                        return;
                    }
                    socket = s;
                    out = new DataOutputStream(s.getOutputStream());
                }
            } catch (IOException | RuntimeException e) {
                closeQuietly(s);
                notifyListeners(RET_CONNECT_FAILED);
                if (!sleep()) {
                    return;
                }
                continue;
            }
            notifyListeners(RET_OK);
            try {
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    int type = in.readInt();
                    in.readLong();
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    DPushManager.getInstance().deliver(type, body);
                }
            } catch (IOException | RuntimeException e) {
                // closed by the server, by disconnect() or broken
            }
            boolean wanted = worker == Thread.currentThread();
            closeSocket();
            if (!wanted) {
                return;
            }
            notifyListeners(RET_CLOSED);
            if (!sleep()) {
                return;
            }
        }
    }

    private boolean sleep() {
        try {
            Thread.sleep(RECONNECT_DELAY_MS);
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }

    private void notifyListeners(int code) {
        for (IConnectionRspListener l : listeners) {
            l.onConnectionRsp(code);
        }
    }

    private void closeSocket() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            closeQuietly(s);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
