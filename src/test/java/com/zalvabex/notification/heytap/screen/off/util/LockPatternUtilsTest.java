/*
 * Checks that patternToSha1 is deterministic and returns 40 characters, which is a 20-byte SHA-1
 * digest written as two characters per byte. It also checks that the hash depends on cell order,
 * so the reversed path hashes differently.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zalvabex.notification.heytap.screen.off.util.LockPatternView.Cell;

import org.junit.Test;

import java.util.Arrays;

public class LockPatternUtilsTest {

    @Test
    public void sameCellsGiveTheSameHashAndAnotherOrderAnother() {
        String hash = LockPatternUtils.patternToSha1(
                Arrays.asList(Cell.of(0, 0), Cell.of(1, 0), Cell.of(2, 0), Cell.of(2, 1)));
        assertEquals(40, hash.length());
        assertEquals(hash, LockPatternUtils.patternToSha1(Arrays.asList(Cell.of(0, 0), Cell.of(1, 0), Cell.of(2, 0), Cell.of(2, 1))));
        assertNotEquals(hash, LockPatternUtils.patternToSha1(Arrays.asList(Cell.of(2, 1), Cell.of(2, 0), Cell.of(1, 0), Cell.of(0, 0))));
    }
}
