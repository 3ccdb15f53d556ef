package cn.selvarel.provider.engine;

import java.io.IOException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * 已初始化的密码运算引擎
 */
public interface CipherEngine
{
    /** 处理全部输入并结束运算 */
    byte[] doFinal(byte[] input)
        throws IllegalBlockSizeException, BadPaddingException, IOException;
}
