package org.galmera.mediation.activity.alias;

import androidx.annotation.Keep;

import org.galmera.mediation.activity.InlandInterActivity;

@Keep
public class InterActivityAlias extends InlandInterActivity {
}
