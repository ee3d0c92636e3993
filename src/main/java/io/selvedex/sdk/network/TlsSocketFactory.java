/*
 * Wraps a TLS SSLContext built from the caller's trust managers and random source. Every socket
 * the delegate factory creates passes through enable before it is returned. The enabled protocols
 * become the subset of TLSv1.2 and TLSv1.3 that the socket reports as supported. Cipher suite
 * queries go straight to the delegate, and non-SSL sockets are returned unchanged.
 */
package io.selvedex.sdk.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/** An SSLSocketFactory over the given trust managers that enables TLS 1.2 and 1.3 on every socket that supports them. */
public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * The protocols to enable, in this order, when the socket supports them.
     */
    private static final String[] PROTOCOLS = {"TLSv1.2", "TLSv1.3"};
    private final SSLSocketFactory delegate;

    public TlsSocketFactory(TrustManager[] trustManagers, SecureRandom random) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // A null key manager array means no client certificate is offered. Only the given trust
        // managers decide which server certificates are accepted.
        context.init(null, trustManagers, random);
        delegate = context.getSocketFactory();
    }

    /**
     * Replaces the socket's enabled protocols with the intersection of PROTOCOLS and its supported
     * protocols. For example, a socket supporting TLSv1, TLSv1.1 and TLSv1.2 ends up with only
     * TLSv1.2 enabled.
     */
    private Socket enable(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            List<String> supported = Arrays.asList(ssl.getSupportedProtocols());
            List<String> enabled = new ArrayList<>();
            for (String protocol : PROTOCOLS) if (supported.contains(protocol)) enabled.add(protocol);
            ssl.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }

    /**
     * Cipher suites are not changed, so these report the delegate's lists unchanged.
     */
    @Override public String[] getDefaultCipherSuites() { return delegate.getDefaultCipherSuites(); }
    @Override public String[] getSupportedCipherSuites() { return delegate.getSupportedCipherSuites(); }
    @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException { return enable(delegate.createSocket(s, host, port, autoClose)); }
    @Override public Socket createSocket(String host, int port) throws IOException { return enable(delegate.createSocket(host, port)); }
    @Override public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException { return enable(delegate.createSocket(host, port, localHost, localPort)); }
    @Override public Socket createSocket(InetAddress host, int port) throws IOException { return enable(delegate.createSocket(host, port)); }
    @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException { return enable(delegate.createSocket(address, port, localAddress, localPort)); }
}
