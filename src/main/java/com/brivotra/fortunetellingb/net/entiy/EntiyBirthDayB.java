package com.brivotra.fortunetellingb.net.entiy;

/**
 * EventBus event posted by DilogCalendarB with the picked birth time, "yyyy-M-d Hhelp".
 */
public class EntiyBirthDayB {

    private String birthDay;

    public EntiyBirthDayB(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getBirthDay() {
        return birthDay;
    }
}
