package com.cyvobex.utility

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone

/**
 * function is used to create date picker
 * args: takes Title, range before and after today (in years)
 * returns: returns the date picker; the selected date is passed to [doOnDateSelected] in milliseconds
 * */
fun createDatePicker(
    title: String,
    days: Int,
    daysFuture: Int = 0,
    doOnDateSelected: ((Long) -> Unit)
) = initDateSettings(title, days, daysFuture).build()
    .apply {
        this.addOnPositiveButtonClickListener { doOnDateSelected(it) }
    }

/**
 * function is used to initialize the settings of date picker
 * args: takes Title, range before and after today (in years)
 * returns: returns [MaterialDatePicker.Builder] after basic configuration
 * */
fun initDateSettings(title: String, days: Int, daysFuture: Int) =
    run {

        val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"))
        var today: Long = cal.timeInMillis
        cal.timeInMillis = today
        // days counts years: with days = 18 and daysFuture = 0, minDate is 18 years back and
        // maxDate is now.
        cal.roll(Calendar.YEAR, -(days))
        val minDate = cal.timeInMillis

        //add future years
        cal.roll(Calendar.YEAR, days + daysFuture)
        // The second roll starts from minDate, so it adds days back before applying daysFuture.
        val maxDate = cal.timeInMillis
        // A negative daysFuture puts maxDate before now, so the picker opens at and selects
        // maxDate instead.
        today = if (daysFuture < 0) maxDate else today

        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setStart(minDate)
                .setEnd(maxDate)
                .setOpenAt(today)
                .setValidator((DateValidatorPointWeek(minDate)).apply {
                    this.to(today)
                })
                .build()
        MaterialDatePicker.Builder.datePicker()
            .setTitleText(title)
            .setSelection(today)
            .setCalendarConstraints(constraintsBuilder)
    }
