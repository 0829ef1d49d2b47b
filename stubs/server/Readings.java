/*
 * Stand-in server, not part of the app: the readings and the almanac of StandInServer.
 * Calendar facts and the eight characters (八字) come from cn.6tail:lunar; scores follow simple
 * rules on the five elements of the chart; the short texts come from data/readings.json.
 * Bad input throws IllegalArgumentException with the message the app shows.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarWeek;
import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.Yun;
import com.nlf.calendar.util.LunarUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Readings {

    // the five elements in the order of generation: each one generates the next
    private static final String WX = "木火土金水";
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final Pattern DATE = Pattern.compile(
            "(\\d{4})\\D*(\\d{1,2})\\D*(\\d{1,2})(?:\\D+(\\d{1,2}))?(?:\\D+(\\d{1,2}))?");

    private final JsonObject texts;

    Readings(JsonObject texts) {
        this.texts = texts;
    }

    /** One person's chart and what the rules derive from it. */
    static class Chart {
        Solar solar;
        EightChar ec;
        int gender;
        String[] gan;
        String[] zhi;
        int[] count = new int[5];
        int dm;
        String strength;
        int yong;
        int xi;
        List<String> gods = new ArrayList<>();
    }

    /** Year, month, day, and hour and minute (-1 when absent) of "yyyy-MM-dd HH:mm" and similar. */
    static int[] date(String s) {
        Matcher m = DATE.matcher(s == null ? "" : s);
        if (!m.find()) {
            throw new IllegalArgumentException("日期格式不正确：" + s);
        }
        int[] r = new int[5];
        for (int i = 0; i < 5; i++) {
            r[i] = m.group(i + 1) == null ? -1 : Integer.parseInt(m.group(i + 1));
        }
        try {
            LocalDate.of(r[0], r[1], r[2]);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("日期不存在：" + s);
        }
        if (r[0] < 1900 || r[0] > 2100) {
            throw new IllegalArgumentException("年份须在1900到2100之间：" + s);
        }
        return r;
    }

    private static int number(String s, int dflt) {
        if (s == null || s.trim().isEmpty()) {
            return dflt;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("时间格式不正确：" + s);
        }
    }

    /** b = birth date (may hold the time), h = hour, f = minute, s = sex ("男"/"女"). */
    Chart chart(String b, String h, String f, String s) {
        int[] d = date(b);
        int hour = number(h, Math.max(d[3], 0));
        int minute = number(f, Math.max(d[4], 0));
        if (hour > 23 || minute > 59) {
            throw new IllegalArgumentException("时间不存在：" + hour + ":" + minute);
        }
        Chart c = new Chart();
        c.solar = Solar.fromYmdHms(d[0], d[1], d[2], hour, minute, 0);
        c.ec = c.solar.getLunar().getEightChar();
        c.gender = "女".equals(s) || "0".equals(s) ? 0 : 1;
        EightChar e = c.ec;
        c.gan = new String[]{e.getYearGan(), e.getMonthGan(), e.getDayGan(), e.getTimeGan()};
        c.zhi = new String[]{e.getYearZhi(), e.getMonthZhi(), e.getDayZhi(), e.getTimeZhi()};
        for (int i = 0; i < 4; i++) {
            c.count[element(c.gan[i])]++;
            c.count[element(c.zhi[i])]++;
        }
        c.dm = element(c.gan[2]);
        // support: the day master's own element and the one that generates it; the month branch counts twice
        int mother = (c.dm + 4) % 5;
        int support = c.count[c.dm] + c.count[mother];
        int month = element(c.zhi[1]);
        if (month == c.dm || month == mother) {
            support++;
        }
        c.strength = support >= 5 ? "身强" : support <= 3 ? "身弱" : "中和";
        if (c.strength.equals("身强")) {
            c.yong = (c.dm + 3) % 5;
            c.xi = (c.dm + 1) % 5;
        } else if (c.strength.equals("身弱")) {
            c.yong = mother;
            c.xi = c.dm;
        } else {
            c.yong = weakest(c.count);
            c.xi = (c.yong + 4) % 5;
        }
        // ten gods of the three other stems and of each branch's main hidden stem
        c.gods.addAll(Arrays.asList(e.getYearShiShenGan(), e.getMonthShiShenGan(), e.getTimeShiShenGan(),
                e.getYearShiShenZhi().get(0), e.getMonthShiShenZhi().get(0), e.getDayShiShenZhi().get(0), e.getTimeShiShenZhi().get(0)));
        return c;
    }

    private static int element(String ganOrZhi) {
        String w = LunarUtil.WU_XING_GAN.get(ganOrZhi);
        return WX.indexOf(w != null ? w : LunarUtil.WU_XING_ZHI.get(ganOrZhi));
    }

    private static String el(int i) {
        return String.valueOf(WX.charAt(i));
    }

    private static int weakest(int[] count) {
        int w = 0;
        for (int i = 1; i < 5; i++) {
            if (count[i] < count[w]) {
                w = i;
            }
        }
        return w;
    }

    /** The group of a ten god: 比劫, 食伤, 财, 官杀 or 印. */
    private static String group(String god) {
        if (god.contains("食") || god.contains("伤")) {
            return "食伤";
        }
        if (god.contains("财")) {
            return "财";
        }
        if (god.contains("官") || god.contains("杀")) {
            return "官杀";
        }
        return god.contains("印") ? "印" : "比劫";
    }

    private static int groupCount(Chart c, String group) {
        int n = 0;
        for (String g : c.gods) {
            if (group(g).equals(group)) {
                n++;
            }
        }
        return n;
    }

    private static String spouseStar(Chart c) {
        return c.gender == 1 ? "财" : "官杀";
    }

    private static int level(int n) {
        return n <= 1 ? 0 : n <= 3 ? 1 : 2;
    }

    private String text(String key, int i) {
        return texts.getAsJsonArray(key).get(i).getAsString();
    }

    private String text(String key, String sub) {
        return texts.getAsJsonObject(key).get(sub).getAsString();
    }

    private static String joinHidden(List<String> list) {
        return String.join("", list);
    }

    private static String jiaoYun(Yun yun) {
        return yun.getStartSolar().toYmd() + "（出生后" + yun.getStartYear() + "年" + yun.getStartMonth() + "个月"
                + yun.getStartDay() + "天起运）";
    }

    /** 八字命盘: postBaZiMingPan. */
    Map<String, Object> baZi(Chart c) {
        EightChar e = c.ec;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ZhuXing", String.join(",", e.getYearShiShenGan(), e.getMonthShiShenGan(), e.getDayShiShenGan(), e.getTimeShiShenGan()));
        m.put("TianGan", String.join(",", c.gan));
        m.put("DiZhi", String.join(",", c.zhi));
        m.put("CangGan", String.join(",", joinHidden(e.getYearHideGan()), joinHidden(e.getMonthHideGan()),
                joinHidden(e.getDayHideGan()), joinHidden(e.getTimeHideGan())));
        m.put("FuXing", String.join(";", String.join(",", e.getYearShiShenZhi()), String.join(",", e.getMonthShiShenZhi()),
                String.join(",", e.getDayShiShenZhi()), String.join(",", e.getTimeShiShenZhi())));
        m.put("XingYun", String.join(",", e.getYearDiShi(), e.getMonthDiShi(), e.getDayDiShi(), e.getTimeDiShi()));
        m.put("KongWan", String.join(",", e.getYearXunKong(), e.getMonthXunKong(), e.getDayXunKong(), e.getTimeXunKong()));
        Yun yun = e.getYun(c.gender);
        m.put("JiaoYunShiJian", jiaoYun(yun));
        m.put("WuXing", c.gan[2] + el(c.dm));
        m.put("QiangRuo", c.strength);
        String month = e.getMonthShiShenZhi().get(0);
        m.put("GeJu", month.equals("比肩") ? "建禄格" : month.equals("劫财") ? "月刃格" : month + "格");
        m.put("YongShen", el(c.yong));
        m.put("XiShen", el(c.xi));
        m.put("Jin", String.valueOf(c.count[3]));
        m.put("Mu", String.valueOf(c.count[0]));
        m.put("Shui", String.valueOf(c.count[4]));
        m.put("Huo", String.valueOf(c.count[1]));
        m.put("Tu", String.valueOf(c.count[2]));
        List<String> daYun = new ArrayList<>();
        DaYun[] dy = yun.getDaYun(9);
        for (int i = 1; i < dy.length; i++) {
            daYun.add(dy[i].getGanZhi());
        }
        m.put("DaYun", String.join(",", daYun));
        return m;
    }

    /** 合婚命盘: luck pillars with ages (entry 0 of each list is its label) and two short html readings. */
    Map<String, Object> heHun(Chart c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Birthday", c.solar.toYmdHms().substring(0, 16));
        Map<String, Object> pan = baZi(c);
        for (String k : new String[]{"ZhuXing", "TianGan", "DiZhi", "CangGan", "JiaoYunShiJian"}) {
            m.put(k, pan.get(k));
        }
        Yun yun = c.ec.getYun(c.gender);
        StringBuilder tg = new StringBuilder("天干");
        StringBuilder dz = new StringBuilder("地支");
        StringBuilder sui = new StringBuilder("岁");
        DaYun[] dy = yun.getDaYun(8);
        for (int i = 1; i < dy.length; i++) {
            tg.append(',').append(dy[i].getGanZhi().charAt(0));
            dz.append(',').append(dy[i].getGanZhi().charAt(1));
            sui.append(',').append(dy[i].getStartAge());
        }
        m.put("DyTianGan", tg.toString());
        m.put("DyDiZhi", dz.toString());
        m.put("DySui", sui.toString());
        m.put("JianPi", html("日主" + pan.get("WuXing") + "，" + c.strength + "，喜用" + el(c.yong) + el(c.xi),
                text("xingGe", el(c.dm)), text("qiangRuo", c.strength),
                "年柱纳音" + c.ec.getYearNaYin() + "，生肖属" + c.solar.getLunar().getYearShengXiao() + "。"));
        int spouse = groupCount(c, spouseStar(c));
        m.put("Huyin", html("夫妻宫" + c.zhi[2] + "，配偶星" + spouse + "个",
                text("hunYin", marriageLevel(c)),
                "宜找五行" + el(c.yong) + "、" + el(c.xi) + "较旺的对象，彼此助运。"));
        return m;
    }

    private static String html(String title, String... paragraphs) {
        StringBuilder s = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h4>").append(title).append("</h4>");
        for (String p : paragraphs) {
            s.append("<p>").append(p).append("</p>");
        }
        return s.append("</body></html>").toString();
    }

    private static boolean chong(String a, String b) {
        return Math.abs(zhiIndex(a) - zhiIndex(b)) == 6;
    }

    private static int zhiIndex(String zhi) {
        return ZHI.indexOf(zhi);
    }

    private int marriageLevel(Chart c) {
        int spouse = groupCount(c, spouseStar(c));
        boolean clash = chong(c.zhi[2], c.zhi[1]) || chong(c.zhi[2], c.zhi[3]);
        return spouse == 0 ? 0 : clash || spouse > 2 ? 1 : 2;
    }

    /** 命局: six short texts chosen by the chart. */
    Map<String, Object> mingJu(Chart c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("XingGe", text("xingGe", el(c.dm)) + text("qiangRuo", c.strength));
        m.put("XueLi", text("xueLi", level(groupCount(c, "印") + groupCount(c, "食伤"))));
        m.put("CaiFuShiYe", text("caiFu", level(groupCount(c, "财") + groupCount(c, "官杀"))));
        m.put("HunYin", text("hunYin", marriageLevel(c)));
        m.put("LiuQin", text("liuQin", group(c.ec.getMonthShiShenGan())));
        m.put("JiBing", text("jiBing", el(weakest(c.count))));
        return m;
    }

    private static Solar day(String d) {
        if (d == null || d.trim().isEmpty()) {
            return Solar.fromDate(new Date());
        }
        int[] r = date(d);
        return Solar.fromYmd(r[0], r[1], r[2]);
    }

    /** Career, wealth and love scores (0..10) of one day for this chart. */
    private static int[] scores(Chart c, Lunar day) {
        String group = group(LunarUtil.SHI_SHEN_GAN.get(c.gan[2] + day.getDayGan()));
        int shiYe = 5;
        int cai = 5;
        int yinYuan = 5;
        if (group.equals("财")) {
            cai += 3;
        } else if (group.equals("官杀")) {
            shiYe += 3;
        } else if (group.equals("印")) {
            shiYe++;
            yinYuan++;
        } else if (group.equals("食伤")) {
            cai++;
            yinYuan++;
        } else {
            cai -= 2;
            shiYe++;
        }
        if (group.equals(spouseStar(c))) {
            yinYuan += 3;
        }
        int e = element(day.getDayGan());
        int bonus = e == c.yong || e == c.xi ? 1 : e == (c.yong + 3) % 5 ? -1 : 0;
        int a = zhiIndex(c.zhi[2]);
        int b = zhiIndex(day.getDayZhi());
        if ((a + b) % 12 == 1) {
            yinYuan += 2;
        } else if (Math.abs(a - b) == 6) {
            yinYuan -= 2;
            shiYe--;
        }
        return new int[]{clamp(shiYe + bonus, 0, 10), clamp(cai + bonus, 0, 10), clamp(yinYuan + bonus, 0, 10)};
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static List<String> first(List<String> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }

    /** 每日运势 for day d ("yyyy-MM-dd"; today when empty). */
    Map<String, Object> dayFortune(Chart c, String d) {
        Solar s = day(d);
        Lunar l = s.getLunar();
        int[] sc = scores(c, l);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("GongLi", String.format("%d年%02d月%02d日 星期%s", s.getYear(), s.getMonth(), s.getDay(), s.getWeekInChinese()));
        m.put("NongLi", l.getYearInGanZhi() + "年" + l.getMonthInChinese() + "月" + l.getDayInChinese());
        m.put("GanZhi", l.getYearInGanZhi() + "年 " + l.getMonthInGanZhi() + "月 " + l.getDayInGanZhi() + "日");
        m.put("TotalScore", Math.round((sc[0] + sc[1] + sc[2]) * 100f / 30));
        m.put("ShiXiang", "宜：" + String.join("、", first(l.getDayYi(), 6)) + "\n忌：" + String.join("、", first(l.getDayJi(), 6)));
        m.put("XinXingShiXiang", text("dayGod", group(LunarUtil.SHI_SHEN_GAN.get(c.gan[2] + l.getDayGan()))));
        m.put("ShiYeYun", sc[0]);
        m.put("CaiYun", sc[1]);
        m.put("YinYuanYun", sc[2]);
        return m;
    }

    /** 每周运势: Monday to Sunday of the week holding day d. */
    Map<String, Object> weekFortune(Chart c, String d) {
        Solar s = day(d);
        List<Solar> days = SolarWeek.fromYmd(s.getYear(), s.getMonth(), s.getDay(), 1).getDays();
        List<Integer> shiYe = new ArrayList<>();
        List<Integer> cai = new ArrayList<>();
        List<Integer> yinYuan = new ArrayList<>();
        for (Solar day : days) {
            int[] sc = scores(c, day.getLunar());
            shiYe.add(sc[0]);
            cai.add(sc[1]);
            yinYuan.add(sc[2]);
        }
        int a = sum(shiYe);
        int b = sum(cai);
        int y = sum(yinYuan);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("WeekDay", days.get(0).toYmd() + " 至 " + days.get(days.size() - 1).toYmd());
        m.put("TotalScore", Math.round((a + b + y) * 100f / (30 * days.size())));
        m.put("TotalShiYeYun", Math.round(a / (float) days.size()));
        m.put("TotalCaiYun", Math.round(b / (float) days.size()));
        m.put("TotalYinYuanYun", Math.round(y / (float) days.size()));
        m.put("ShiYeYun", shiYe);
        m.put("CaiYun", cai);
        m.put("YinYuanYun", yinYuan);
        return m;
    }

    private static int sum(List<Integer> list) {
        int s = 0;
        for (int v : list) {
            s += v;
        }
        return s;
    }

    /** 起名: names from the characters of the chart's useful elements, best score first. */
    List<Map<String, Object>> names(String d, String s, String x) {
        if (x == null || x.trim().isEmpty()) {
            throw new IllegalArgumentException("请填写姓氏");
        }
        Chart c = chart(d, null, null, s);
        String surname = x.trim().substring(0, 1);
        JsonObject chars = texts.getAsJsonObject("names").getAsJsonObject(c.gender == 1 ? "男" : "女");
        String yong = chars.get(el(c.yong)).getAsString();
        String xi = chars.get(el(c.xi)).getAsString();
        int seed = (c.solar.getYear() * 372 + c.solar.getMonth() * 31 + c.solar.getDay()) * 24 + c.solar.getHour();
        List<Map<String, Object>> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int i = 0; list.size() < 10 && i < 60; i++) {
            // first pattern: useful + favourable element; then the reverse; then two useful ones
            String p = i % 3 == 1 ? xi : yong;
            String q = i % 3 == 0 ? xi : yong;
            char a = p.charAt((seed + i) % p.length());
            char b = q.charAt((seed / 7 + i * 3) % q.length());
            String name = surname + a + b;
            if (a == b || !seen.add(name)) {
                continue;
            }
            int score = 80 + (i % 3 == 0 ? 12 : i % 3 == 2 ? 10 : 9) + (name.hashCode() & 0x7fffffff) % 8;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Ming", name);
            m.put("Score", Math.min(score, 99) + "分");
            list.add(m);
        }
        Collections.sort(list, (m1, m2) -> String.valueOf(m2.get("Score")).compareTo(String.valueOf(m1.get("Score"))));
        return list;
    }

    private static int zhiMatch(String z1, String z2) {
        int a = zhiIndex(z1);
        int b = zhiIndex(z2);
        if ((a + b) % 12 == 1) {
            return 95;
        }
        if (a != b && (a - b) % 4 == 0) {
            return 88;
        }
        if (a == b) {
            return 72;
        }
        if (Math.abs(a - b) == 6) {
            return 45;
        }
        return (a + b) % 12 == 7 ? 55 : 68;
    }

    /** 合婚分析: four scores, a summary and four descriptions. */
    Map<String, Object> fenXi(Chart man, Chart woman) {
        int g1 = GAN.indexOf(man.gan[2]);
        int g2 = GAN.indexOf(woman.gan[2]);
        int gan = Math.abs(g1 - g2) == 5 ? 95
                : (man.dm + 1) % 5 == woman.dm || (woman.dm + 1) % 5 == man.dm ? 85
                : man.dm == woman.dm ? 72 : 55;
        int[] points = {
                zhiMatch(man.zhi[0], woman.zhi[0]),
                gan,
                clamp(55 + 8 * (woman.count[man.yong] + man.count[woman.yong]), 40, 98),
                zhiMatch(man.zhi[2], woman.zhi[2])};
        JsonObject f = texts.getAsJsonObject("fenXi");
        JsonArray aspects = f.getAsJsonArray("aspects");
        List<String> p = new ArrayList<>();
        List<String> desc = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < 4; i++) {
            int lv = points[i] < 60 ? 0 : points[i] < 80 ? 1 : 2;
            p.add(points[i] + "分");
            desc.add(aspects.get(i).getAsString() + "：" + f.getAsJsonArray("text").get(i).getAsJsonArray().get(lv).getAsString());
            total += points[i];
        }
        int avg = Math.round(total / 4f);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("points", p);
        m.put("summary", f.getAsJsonArray("summary").get(avg < 60 ? 0 : avg < 80 ? 1 : 2).getAsString() + "综合" + avg + "分。");
        m.put("desc", desc);
        return m;
    }

    /** 黄道日历 of one day; null when the date does not exist. */
    static Map<String, Object> almanac(String year, String month, String day) {
        Solar s;
        try {
            int y = Integer.parseInt(year.trim());
            int mo = Integer.parseInt(month.trim());
            int d = Integer.parseInt(day.trim());
            LocalDate.of(y, mo, d);
            s = Solar.fromYmd(y, mo, d);
        } catch (RuntimeException e) {
            return null;
        }
        Lunar l = s.getLunar();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("suici", Arrays.asList(l.getYearInGanZhi() + "年", l.getMonthInGanZhi() + "月", l.getDayInGanZhi() + "日"));
        m.put("shengxiao", l.getYearShengXiao());
        m.put("nongli", "农历" + l.getMonthInChinese() + "月" + l.getDayInChinese());
        m.put("yangli", s.toYmd() + " 星期" + s.getWeekInChinese());
        m.put("yi", l.getDayYi());
        m.put("ji", l.getDayJi());
        m.put("jishenyiqu", String.join(" ", l.getDayJiShen()));
        m.put("xiongshen", String.join(" ", l.getDayXiongSha()));
        m.put("wuxing", l.getDayNaYin());
        m.put("chong", "冲" + l.getDayChongDesc());
        m.put("sha", "煞" + l.getDaySha());
        return m;
    }
}
