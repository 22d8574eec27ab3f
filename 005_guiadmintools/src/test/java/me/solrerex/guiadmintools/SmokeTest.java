package me.solrerex.guiadmintools;

import org.junit.jupiter.api.Test;

class SmokeTest extends PluginTest {
    @Test
    void flyToggles() {
        assertPrinted(run("join Steve op", "Steve /fly"), "Fly: ON");
    }
}
