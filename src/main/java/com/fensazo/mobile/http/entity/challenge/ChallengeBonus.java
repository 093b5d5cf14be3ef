/*
 * Serializable type with no fields and only an explicit no-argument constructor.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

public class ChallengeBonus implements Serializable{

    public ChallengeBonus() {
    }
}
