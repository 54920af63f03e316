package us.zoom.zrcsdk.core.rooms.meeting;

import us.zoom.zrcsdk.core.model.MeetingInfo;
import us.zoom.zrcsdk.core.rooms.meeting.model.BandwidthLimitInfo;
import us.zoom.zrcsdk.core.rooms.meeting.model.ConfDeviceLockStatus;
import us.zoom.zrcsdk.core.rooms.meeting.model.DataCenterRegion;
import us.zoom.zrcsdk.core.rooms.meeting.model.E2ESecurityCode;
import us.zoom.zrcsdk.core.rooms.meeting.model.E2eeMeetingStatus;
import us.zoom.zrcsdk.core.rooms.meeting.model.MeetingErrorInfo;
import us.zoom.zrcsdk.core.rooms.meeting.model.MeetingInvitationInfo;
import us.zoom.zrcsdk.core.rooms.meeting.model.MeshInfoNotification;

/**
 * 会议等状态回调抽象类。
 */
public abstract class MeetingServiceSink {

	/**
	 * Start meeting 结果回调。
	 *
	 * @param errorCode 错误码
	 */
	public void onStartMeetingResult(int errorCode) {
	}

	/**
	 * Start PMI（个人会议号） 结果回调。
	 *
	 * @param errorCode   错误码
	 * @param confNo      会议号
	 * @param meetingType 会议类型
	 */
	public void onStartPmiResult(int errorCode, String confNo, int meetingType) {
	}


	/**
	 * Start PMI 通知回调。
	 *
	 * @param isPmiBound 是否成功。
	 */
	public void onStartPmiNotification(boolean isPmiBound) {
	}

	/**
	 * 会议中状态回调。
	 *
	 * @param newStatus 新的会议状态
	 */
	public void onUpdateMeetingStatus(int newStatus) {
	}

	/**
	 * 会议准备就绪回调。
	 */
	public void onConfReadyNotification() {

	}

	/**
	 * 会议信息更新回调。
	 *
	 * @param info 会议信息，参考MeetingInfo
	 */
	public void onUpdateMeetingInfoNotification(MeetingInfo info) {
	}

	/**
	 * 退出会议回调。
	 *
	 * @param cmd    退出结果
	 * @param reason 退出原因，参考ExitMeetingReason。
	 */
	public void onExitMeetingNotification(int cmd, int reason) {
	}

	/**
	 * 会议错误码回调。
	 *
	 * @param errorInfo 错误信息，参考MeetingErrorInfo
	 */
	public void onMeetingErrorNotification(MeetingErrorInfo errorInfo) {
	}

	/**
	 * 会议结束回调。
	 *
	 * @param errorInfo 结束原因，参考MeetingErrorInfo
	 */
	public void onMeetingEndedNotification(MeetingErrorInfo errorInfo) {
	}

	/**
	 * 新的会议邀请回调。
	 *
	 * @param info 参考MeetingInvitationInfo
	 */
	public void onReceiveMeetingInviteNotification(MeetingInvitationInfo info) {
	}

	/**
	 * 答复会议邀请回调。
	 *
	 * @param result 答复结果
	 * @param info   参考MeetingInvitationInfo
	 * @param accept 是否接受当前会议邀请
	 */
	public void onAnswerMeetingInviteResponse(int result, MeetingInvitationInfo info, boolean accept) {
	}

	/**
	 * 会议邀请被处理回调。当会议邀请被接受或拒绝时，此回调会被触发。
	 *
	 * @param info   参考MeetingInvitationInfo
	 * @param accept 如果接受当前邀请，此参数为 true，否则为 false，拒绝邀请
	 */
	public void onTreatedMeetingInviteNotification(MeetingInvitationInfo info, boolean accept) {
	}

	/**
	 * 开始会议(带 host key) 结果回调。
	 *
	 * @param errorCode 错误码
	 */
	public void onStartMeetingWithHostKeyResult(int errorCode) {
	}

	/**
	 * 数据中心区域更新回调。
	 *
	 * @param dcRegion 参考DataCenterRegion
	 */
	public void onUpdateDataCenterRegionNotification(DataCenterRegion dcRegion) {
	}

	/**
	 * 会议内E2e安全码更新回调。
	 *
	 * @param e2ESecurityCode 参考E2ESecurityCode
	 */
	public void onUpdateE2ESecurityCode(E2ESecurityCode e2ESecurityCode) {
	}

	/**
	 * 会议带宽限制更新回调。
	 *
	 * @param info 参考BandwidthLimitInfo
	 */
	public void onBandwidthLimitNotification(BandwidthLimitInfo info) {
	}

	/**
	 * 发送会议邀请邮件结果回调。
	 *
	 * @param result 邮件发送结果
	 */
	public void onSendMeetingInviteEmailNotification(int result) {
	}

	/**
	 * 会议页面临时设备名展示/隐藏回调。
	 *
	 * @param show true，表示应该显示临时设备名；false，表示应该隐藏。
	 */
	public void onSetRoomTempDisplayNameNotification(boolean show) {
	}

	/**
	 * 当前会议需要输入密码回调。
	 *
	 * @param showPasswordDialog 是否应展示加入会议密码提示框
	 * @param wrongAndRetry      密码是否错误并需重试
	 * @param info               参考ConfDeviceLockStatus
	 */
	public void onMeetingNeedsPasswordNotification(boolean showPasswordDialog, boolean wrongAndRetry, ConfDeviceLockStatus info) {
	}

	/**
	 * 加会密码锁定状态回调.
	 *
	 * @param info 参考ConfDeviceLockStatus, 是否锁定、锁定剩余时长(秒)、输入错误密码次数.
	 */
	public void onConfDeviceLockStatusNotification(ConfDeviceLockStatus info) {
	}

	/**
	 * JBH等待Host开启会议回调.
	 *
	 * @param showWaitForHostDialog 是否应展示等待开启会议提示
	 * @param reason                等待原因，参见WaitingHostReason
	 */
	public void onJBHWaitingHostNotification(boolean showWaitForHostDialog, int reason) {
	}

	/**
	 * E2EE会议状态回调。
	 *
	 * @param e2eeMeetingStatus 参考E2eeMeetingStatus.
	 */
	public void onE2eeMeetingStatusNotification(E2eeMeetingStatus e2eeMeetingStatus) {
	}

	/**
	 * 多方会议信息回调.
	 *
	 * @param meshInfoNotification 多方会议信息，参考 MeshInfoNotification.
	 */
	public void onMeshInfoNotification(MeshInfoNotification meshInfoNotification) {
	}

	/**
	 * 会议即将自动结束回调.
	 *
	 */
	public void onMeetingWillStopAutomatically() {
	}

	/**
	 * 延长会议结果回调.
	 *
	 * @param extendMins 延长的分钟数
	 */
	public void onExtendMeetingResult(int extendMins) {
	}

	/**
	 * 个人会议链接确认回调.
	 *
	 * @param personalLink 个人会议链接
	 */
	public void onConfirmPersonalLink(String personalLink) {

	}

}
