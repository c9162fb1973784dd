/*
 * Checks that codes 0 to 3 map to their status texts and that any other code, including null,
 * falls back to Not verified.
 */
package com.tuya.smart.personal.estate_delegate.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthenticateStatusTest {

    @Test
    public void mapsTheFourCodesAndFallsBackToNotVerified() {
        String[] codes = {"0", "1", "2", "3", "9", null};
        String[] texts = {"Not verified", "Verified", "Verification failed", "Under review", "Not verified", "Not verified"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(texts[i], AuthenticateStatus.getStatusByType(codes[i]).getStatusStr());
        }
    }
}
