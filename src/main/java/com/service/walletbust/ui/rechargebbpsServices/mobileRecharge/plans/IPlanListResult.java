package com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.plans;

import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.plans.PlanListResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IPlanListResult {
    void showPlan(PlanListResponse mPlanListResponse);
}
