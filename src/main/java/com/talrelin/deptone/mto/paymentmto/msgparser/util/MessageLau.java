/*
 * Builds the check strings that are compared for message integrity. For CMT messages, each text
 * block adds the values of the tags named in the "CMT"+msgNo rule. Each value is padded by
 * TagConvert.setTagString to its configured width. For PKG messages, the padded header tags named
 * by the "PKG"+msgNo rule are followed by an upper-case MD5 of every business header joined to its
 * text block. checkLau4PKG recomputes that string and compares it with the trailer checksum. The
 * order of tags in each rule list fixes the order of concatenation.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.util;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.impl.security.paymentdigest.macsecarith.Md5PasswordEncoder;
import com.talrelin.deptone.mto.paymentmto.msgparser.conf.MsgRuleReader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.PackHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.SmallBizHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.PkgMsg;
import com.talrelin.deptone.mto.paymentmto.msgparser.tag.TagConvert;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 加押工具类
 */
public class MessageLau {

    private static Log log = LogFactory.getLog(MessageLau.class);

    /**
     * 获取CMT文本域的LAU字符串
     * @param textB
     * @param msgNo
     * @return
     */
    public static String addLau4CMT(TextBlock[] textB,String msgNo){
        // Rule lookup happens even when textB is empty, so a rule for this message number must
        // exist.
        List<String> rule=MsgRuleReader.getMsgRule("CMT"+msgNo).getLauTagList();
        StringBuffer sb=new StringBuffer();
        //textB如果为空说明，生成时不包括该域
        if(textB!=null&&textB.length>0)
        {
            for(int i=0;i<textB.length;i++) {
                // Blocks are joined in array order with no separator, so the result is the padded
                // values of block 0, then block 1, and so on.
                sb.append(proceTextBlock(textB[i],rule));
            }
        }
        return sb.toString();
    }

    /**
     * 将报文文本域需要加押的字段值重新转为字符串
     * @param block
     * @param textLauRule
     * @return
     */
    private static String proceTextBlock(TextBlock block, List<String> textLauRule){
        StringBuffer sb=new StringBuffer();
        for(java.util.Iterator<String> it=textLauRule.iterator();it.hasNext();){
            String tag=it.next();
            // Every tag named in the rule must be present in the block, since the returned tag is
            // dereferenced without a check.
            String tagValue=block.getTag(tag).getValue();
            String fillTagValue=fillLauString(tag,tagValue);
            sb.append(fillTagValue);
        }
        return sb.toString();
    }




    /**
     * 获得TAG值的原始字符串，用于数字签名
     * @param block
     * @param textLauRule
     * @return
     */
    private static String procePackHeader(PackHeader block, List<String> textLauRule){
        StringBuffer sb=new StringBuffer();
        for(java.util.Iterator<String> it=textLauRule.iterator();it.hasNext();){
            String tag=it.next();
            // Same contract as for text blocks, applied to the package header.
            String tagValue=block.getTag(tag).getValue();
            String fillTagValue=fillLauString(tag,tagValue);
            sb.append(fillTagValue);
        }
        return sb.toString();
    }

    /**
     * 根据报文头加押字段和业务头、业务要素集的MD5，获取完整检验字串
     * @param pkgMsg
     */
    public static String addLau4PKG(PkgMsg pkgMsg){
        List<String> rule=getPkgRule(pkgMsg);
        StringBuffer sb=new StringBuffer();
        StringBuffer sbMD5 = new StringBuffer();
        String sMD5 = "";
        //添加报文头加押字符串
        String packValue=procePackHeader(pkgMsg.getPkgHeadB(),rule);
        sb.append(packValue);
        //拼装业务头和文本域
        SmallBizHeader smallBizHead[] = pkgMsg.getPkgB();
        TextBlock textB[] = pkgMsg.getTextB();
        if(textB!=null&&textB.length>0)
        {
            for(int i=0;i<textB.length;i++){
                try {
                    // Pairs business header i with text block i, so the business header array must
                    // be at least as long as textB. If marshalling a pair fails, it is logged and
                    // left out, and the hash then covers only the remaining pairs.
                    sbMD5.append(smallBizHead[i].toMsg()).append(textB[i].toMsg());
                } catch (MarshallingException e) {
                    log.error("MD5加押前出错：组装业务头和报文体（业务要素集）时出现异常。");
                }
            }
            log.debug("MD5加押前信息："+sbMD5.toString());
            //进行加押
            Md5PasswordEncoder md5Processor = new Md5PasswordEncoder();
            sMD5 = md5Processor.encode(sbMD5.toString());
            // Upper-casing makes the result match a checksum written in upper case; a lower-case
            // one would not compare equal in checkLau4PKG.
            sMD5 = sMD5.toUpperCase();
            log.debug("MD5加押后信息："+sMD5);
        }

        // With no text blocks sMD5 stays empty, so only the padded header values are returned.
        return sb.toString()+sMD5;
    }

    /**
     * 加押并校验密押
     * @param pkgMsg
     * @return
     */
    private static boolean checkLau4PKG(PkgMsg pkgMsg){
        String lau=addLau4PKG(pkgMsg);
        // Exact, case-sensitive string comparison against the trailer's checksum.
        return lau.equals(pkgMsg.getTrailerB().getCheckSum());
    }

    /**
     * 得到报文加押规则
     * @param pkgMsg
     * @return
     */
    private static List<String> getPkgRule(PkgMsg pkgMsg){
        String msgno=pkgMsg.getMsgNo();
        return MsgRuleReader.getMsgRule("PKG"+msgno).getLauTagList();
    }

    /**
     * 得到业务要素集加押规则
     * @param msgno
     * @return
     */
    private static List<String> getElementRule(String msgno){
        return MsgRuleReader.getMsgRule("EMT"+msgno).getLauTagList();
    }

    private static String fillLauString(String tagName,String tagValue){
        return TagConvert.setTagString(tagName,tagValue);
    }
}
