/*
 * Adds a sumBigDecimal function to JoSQL queries: it evaluates the given expression on each item
 * of the list, sums BigDecimal and Double results separately, and returns the BigDecimal sum if
 * any BigDecimal was met, else the Double sum. The query's current object is switched to each item
 * during evaluation and restored afterwards.
 */
package com.talrelin.deptone.common.core.thirdparty.josql;

import java.math.BigDecimal;
import java.util.List;

import org.josql.QueryExecutionException;
import org.josql.expressions.Expression;
import org.josql.functions.AbstractFunctionHandler;

/**
 * JoSQL内置函数扩展，提供金额合计BIGDECIMAL sumBigDecimal(BIGDECIMAL field) 
 *
 */
public class JoSQLFunctionHandler extends AbstractFunctionHandler {
    public BigDecimal sumBigDecimal(List objs, Expression exp) throws QueryExecutionException {
        Class c = null;
        try {
            c = exp.getExpectedReturnType(this.q);
        } catch (Exception e) {
            throw new QueryExecutionException("Unable to determine expected return type for expression: "+exp,e);
        }

        boolean dyn = false;

        // The type check compares class names: a declared Object type defers the check to each
        // value, BigDecimal passes, and anything else fails before any item is evaluated.
        if (!c.getName().equals(Object.class.getName())) {
            if (!c.getName().equals(BigDecimal.class.getName())){
            	throw new QueryExecutionException("This function expects the expression: "+exp+" to return a number (sub-class of: "
                        +Number.class.getName()+") but evaluation of the expression will return an instance of: "
                        +c.getName());
            }
        } else {
            dyn = true;
        }
    	
        Object object = this.q.getCurrentObject();
        int s = objs.size() - 1;
        // Starting at 0.00 keeps at least two decimal places, so adding 5 and then 1.5 gives 6.50.
        BigDecimal decimal = new BigDecimal("0.00");
        double d = 0;
        boolean hasBigDecimal=false;

        for (int i = s; i > -1; i--) {
            Object o = objs.get(i);

            this.q.setCurrentObject(o);

            Object v = null;

            try {
                v = exp.getValue(o, this.q);
            } catch (Exception e) {
                throw new QueryExecutionException("Unable to evaluate expression: "+exp+" on item: "+i,e);
            }

            if (v != null) {
                // JoSQL's Utilities.isNumber knows only the primitive wrappers, not BigDecimal.
                if (dyn && !(v instanceof Number))  throw new QueryExecutionException("Expected expression: "+exp+" to return a number (sub-class of: "
                                +Number.class.getName()+") but returns instance of: " + o.getClass().getName()+" for item: "+i+" (class: "
                                +v.getClass().getName()+")");
                
                if (v instanceof BigDecimal){
                	decimal = decimal.add((BigDecimal)v);
                	hasBigDecimal=true;
                }
                if (v instanceof Double)
                	d += ((Number) v).doubleValue();
            }
        }

        // Restores the object that was current before the call, since the reverse loop leaves the
        // query pointing at the first list item.
        this.q.setCurrentObject(object);

        // An empty list, or one holding only nulls, yields new BigDecimal(0), whose scale is 0
        // rather than 0.00.
        if(hasBigDecimal) return decimal;
        else return new BigDecimal(d);
    }
}
