// Stand-in for the face liveness SDK's FaceStatusEnum: the outcomes OneFaceActivity handles.
package cn.unitid.liveness;

public enum FaceStatusEnum {
    OK, Error_DetectTimeout, Error_LivenessTimeout, Error_Timeout
}
