/*
 * Gson target holding the advert list under the data key.
 */
package com.belbevan.retrofit.model;

import java.util.List;

/**
 * Audio adverts.
 */
public class AudioData {
    public List<Audio> data;

    public List<Audio> getData() {
        return data;
    }
}
