package app.http.request;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

import app.common.util.StringDecoder;

/**
 * 使用系统DNS解析主机名。
 */
public class SystemDns implements Dns {

    static {
        StringDecoder.decode("");
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> result = Dns.SYSTEM.lookup(hostname);
            return result;
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
