// Stand-in for WireGuard's config parser (not served): reads a wg-quick file and checks the keys a
// tunnel needs ([Interface] PrivateKey and Address, each [Peer] PublicKey and Endpoint).
package com.wireguard.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Config {
    private Config() {
    }

    /**
     * Unlike the real parser, this one checks only that keys are present and never reads their
     * values. It also demands Address, Endpoint and at least one peer, throws IOException where
     * the real parser throws BadConfigException, and returns a Config that holds nothing.
     */
    public static Config parse(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        Map<String, String> iface = null;
        List<Map<String, String>> peers = new ArrayList<>();
        Map<String, String> section = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            if (line.equalsIgnoreCase("[Interface]")) {
                section = iface = new LinkedHashMap<>();
            } else if (line.equalsIgnoreCase("[Peer]")) {
                section = new LinkedHashMap<>();
                peers.add(section);
            } else if (section != null && line.contains("=")) {
                int eq = line.indexOf('=');
                section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            } else {
                throw new IOException("Invalid line: " + line);
            }
        }
        if (iface == null || !iface.containsKey("PrivateKey") || !iface.containsKey("Address")) {
            throw new IOException("[Interface] needs PrivateKey and Address");
        }
        if (peers.isEmpty()) {
            throw new IOException("No [Peer]");
        }
        for (Map<String, String> peer : peers) {
            if (!peer.containsKey("PublicKey") || !peer.containsKey("Endpoint")) {
                throw new IOException("[Peer] needs PublicKey and Endpoint");
            }
        }
        return new Config();
    }
}
