/*
 * Drives the track queue's two DAOs over one Robolectric-backed Database: a track row is inserted,
 * three samples are stored for it, the open track is closed so it becomes unsent, its samples are
 * read back in order, then the track is closed by id and its samples deleted. The steps depend on
 * this order, since the track is only listed as unsent after closeOpenedTracks.
 */
package com.pelnorix.v2.sdk.model.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnorix.v2.sdk.model.database.dao.TrackDao;
import com.pelnorix.v2.sdk.model.database.dao.TrackSamplesDao;
import com.pelnorix.v2.sdk.model.database.models.Track;
import com.pelnorix.v2.sdk.model.database.models.TrackSample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A recorded track as the SDK queue stores it: track row, samples, stop, upload, clean-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TrackStorageTest {

    /**
     * Builds a sample whose position, speed and distance grow with number, so the three samples
     * differ and the array comparison detects a wrong order; uniqueId 77 matches the track's
     * second constructor argument and the later deleteSamples(77).
     */
    private static TrackSample sample(long number, long timestamp) {
        TrackSample s = new TrackSample();
        s.setUniqueId(77);
        s.setNumber(number);
        s.setTimestamp(timestamp);
        s.setTickTimestamp(timestamp + 10800);
        s.setLatitude(55.75 + number * 1e-5);
        s.setLongitude(37.62 - number * 1e-5);
        s.setSpeedKmh(43.2 + number);
        s.setMidSpeed(36.5);
        s.setCourse(271.5);
        s.setHeight(152);
        s.setAcceleration(1.25);
        s.setDeceleration(0.5);
        s.setLateral(-0.75);
        s.setYaw(11.5);
        s.setTotalMeters(10.5 * number);
        s.setEstablishedIndexA(true);
        // Alternates with number: true for 2, false for 1 and 3.
        s.setEstablishedIndexB(number % 2 == 0);
        s.setDeviceId("device-token");
        s.setAccelerationX(1.1);
        s.setAccelerationY(1.2);
        s.setAccelerationZ(1.3);
        s.setGyroscopeX(2.1);
        s.setGyroscopeY(2.2);
        s.setGyroscopeZ(2.3);
        s.setAccelerationXOrigin(3.1);
        s.setAccelerationYOrigin(3.2);
        s.setAccelerationZOrigin(3.3);
        s.setGyroscopeXOrigin(4.1);
        s.setGyroscopeYOrigin(4.2);
        s.setGyroscopeZOrigin(4.3);
        return s;
    }

    @Test
    public void recordedTrackRoundTrip() {
        Database database = new Database(RuntimeEnvironment.getApplication());
        TrackDao tracks = new TrackDao(database);
        TrackSamplesDao samples = new TrackSamplesDao(database);

        // Id 0 before insert, since the real id comes back from insert; the third argument, 1
        // here, is expected to read 2 once the track is closed.
        Track track = new Track(0, 77, 1, 1_700_000_000_000L);
        kotlin.Pair<Boolean, Long> inserted = tracks.insert(track);
        assertTrue(inserted.getFirst());
        int id = inserted.getSecond().intValue();

        // Two fixes within one second, stored out of order.
        TrackSample second = sample(2, 1_700_000_001L);
        TrackSample first = sample(1, 1_700_000_001L);
        TrackSample third = sample(3, 1_700_000_002L);
        assertTrue(samples.insertSample(second));
        assertTrue(samples.insertSample(first));
        assertTrue(samples.insertSample(third));
        // An open track is not yet unsent, so the list stays empty until it is closed.
        assertEquals(0, tracks.selectUnsentTracks().length);

        assertEquals(1, tracks.closeOpenedTracks());
        Track[] unsent = tracks.selectUnsentTracks();
        assertEquals(1, unsent.length);
        assertEquals(new Track(id, 77, 2, 1_700_000_000_000L), unsent[0]);

        // The expected order follows number: first and second share timestamp 1_700_000_001, so
        // the timestamp alone could not put them in this order.
        assertArrayEquals(new TrackSample[]{first, second, third}, samples.selectSamplesByTrackId(unsent[0].getTrackId()));

        // Once closed by id, the track leaves the unsent list, and its three samples can then be
        // deleted by unique id 77.
        tracks.closeTrackById(id);
        assertEquals(0, tracks.selectUnsentTracks().length);
        assertEquals(3, samples.deleteSamples(77));
        assertEquals(0, samples.selectSamplesByTrackId(77).length);
    }
}
