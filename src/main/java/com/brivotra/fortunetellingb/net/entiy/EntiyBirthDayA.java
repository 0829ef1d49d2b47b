package com.brivotra.fortunetellingb.net.entiy;

/**
 * EventBus event posted by DilogCalendar with the picked birth time, "yyyy-M-d Hhelp".
 */
public class EntiyBirthDayA {

    private String birthDay;

    public EntiyBirthDayA(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getBirthDay() {
        return birthDay;
    }
}
