/*
 * Holds one sample rate and a list of integer rates, starting at zero and an empty list;
 * setRecSampleRates turns null into a new empty list, so getRecSampleRates never returns null.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

public class QualityStatisticalAudio {
    private int sampleRate;
    private List<Integer> recSampleRates;

    public QualityStatisticalAudio() {
        this.sampleRate = 0;
        this.recSampleRates = new ArrayList<>();
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    public List<Integer> getRecSampleRates() {
        return this.recSampleRates;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setRecSampleRates(List<Integer> recSampleRates) {
        this.recSampleRates = recSampleRates != null ? recSampleRates : new ArrayList<>();
    }

    /**
     * Prints the list through its own toString, so a list holding 1 and 2 shows as
     * recSampleRates=[1, 2].
     */
    public String toString() {
        return "QualityStatisticalAudio{sampleRate=" + this.sampleRate + ", recSampleRates=" + this.recSampleRates + '}';
    }
}
