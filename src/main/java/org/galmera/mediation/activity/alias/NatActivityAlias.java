package org.galmera.mediation.activity.alias;

import androidx.annotation.Keep;

import org.galmera.mediation.activity.InlandNatActivity;

@Keep
public class NatActivityAlias extends InlandNatActivity {
}
