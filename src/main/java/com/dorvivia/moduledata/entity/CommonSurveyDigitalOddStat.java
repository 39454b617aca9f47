package com.dorvivia.moduledata.entity;

import java.io.Serializable;

/**
 * An odds summary of SoccerSurveyDigital (asia / size / euro); no member of it is read.
 */
public class CommonSurveyDigitalOddStat implements Serializable {
}
