// Stand-in for the face liveness SDK's LivenessTypeEnum: the actions a liveness check can ask for.
package cn.unitid.liveness;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadLeft, HeadRight, HeadUp, HeadDown
}
