package us.zoom.zrcsdk.core.rooms.meeting.model;

/*
* 数据中心区域提示信息。
* Data center region prompt information.
* */
public class DataCenterRegion {

    /**
     * 数据中心相关文本，也可为空""。
     * Data center related text, which can also be empty "".
     */
    private String dataCenterRegionMessage = "";

    /**
     * 了解更多链接，也可为空""。
     * Learn more link, which can also be empty "".
     */
    private String learnMoreUrl = "";

    public String getDataCenterRegionMessage() {
        return dataCenterRegionMessage;
    }

    public String getLearnMoreUrl() {
        return learnMoreUrl;
    }

    public void setDataCenterRegionMessage(String dataCenterRegionMessage) {
        // Null is stored as "", so the getter never returns null and toString prints '' instead of
        // 'null'.
        this.dataCenterRegionMessage = (dataCenterRegionMessage != null) ? dataCenterRegionMessage : "";
    }

    public void setLearnMoreUrl(String learnMoreUrl) {
        // Same rule as the message: a null link becomes "", so callers test for emptiness, not
        // null.
        this.learnMoreUrl = (learnMoreUrl != null) ? learnMoreUrl : "";
    }

    @Override
    public String toString() {
        return "DataCenterRegion{" +
                "dataCenterRegionMessage='" + dataCenterRegionMessage + '\'' +
                ", learnMoreUrl='" + learnMoreUrl + '\'' +
                '}';
    }
}
