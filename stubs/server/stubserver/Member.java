/*
 * Backend replacement of the app's server (not the real one): a member as the stub keeps it.
 * Public so that tests can read and set it.
 */
package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class Member {
    public int id;
    /** "" for a member made by WeChat login */
    public String mobile = "";
    public String password = "";
    /** bound WeChat openId, or null */
    public String openId;
    public String nickname = "";
    public String avatar = "";
    public String gender = "";
    public int points;
    /** times of the daily sign-ins, oldest first */
    public final List<LocalDateTime> signIns = new ArrayList<>();
    /** points history, oldest first */
    public final List<PointsRow> history = new ArrayList<>();

    /** a row of getMemberPointsHistoryList (the app's HistryIntegral.DataBean) */
    public static class PointsRow {
        /** "yyyy-MM-dd HH:mm:ss" */
        public String create_time;
        public String remark;
        /** 1 adds points, 2 takes them */
        public int type;
        public int points;

        public PointsRow(String create_time, String remark, int type, int points) {
            this.create_time = create_time;
            this.remark = remark;
            this.type = type;
            this.points = points;
        }
    }
}
