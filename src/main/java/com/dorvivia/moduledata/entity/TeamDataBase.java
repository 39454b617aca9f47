/*
 * Empty common supertype shared by the team statistics classes below.
 */
package com.dorvivia.moduledata.entity;

import androidx.annotation.Keep;

@Keep
public class TeamDataBase {
}
